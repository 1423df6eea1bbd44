package cz.dradelin.common.print.pdf.impl;

import java.io.IOException;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

/**
 * XMLReader emitting SAX events from objects rather than from a parsed text. Subclasses implement
 * parse(InputSource) and write the events through the handler.
 */
public abstract class AbstractObjectReader implements XMLReader {

	/**
	 * An empty URI writes every element without a namespace, with equal local and qualified names.
	 */
	private static final String NAMESPACE = "";

	/** Forwards to the ContentHandler set by setContentHandler; null until then. */
	protected ElementHandler handler;

	private ContentHandler contentHandler;

	private DTDHandler dtdHandler;

	private EntityResolver entityResolver;

	private ErrorHandler errorHandler;

	/**
	 * Writes elements without namespace and attributes to the content handler.
	 */
	protected static class ElementHandler {

		private final ContentHandler contentHandler;

		public ElementHandler(ContentHandler contentHandler) {
			this.contentHandler = contentHandler;
		}

		public void startDocument() throws SAXException {
			contentHandler.startDocument();
		}

		public void endDocument() throws SAXException {
			contentHandler.endDocument();
		}

		public void startElement(String name) throws SAXException {
			// Each element gets a fresh, empty attribute list, because SAX expects an empty
			// Attributes object rather than null.
			contentHandler.startElement(NAMESPACE, name, name, new AttributesImpl());
		}

		public void endElement(String name) throws SAXException {
			contentHandler.endElement(NAMESPACE, name, name);
		}

		/**
		 * Writes an element holding only the text; a null text gives an empty element.
		 */
		public void element(String name, String text) throws SAXException {
			startElement(name);
			if (text != null) {
				contentHandler.characters(text.toCharArray(), 0, text.length());
			}
			endElement(name);
		}
	}

	/**
	 * Goes to the subclass's parse(InputSource) with a plain InputSource that holds only the id.
	 */
	public void parse(String systemId) throws IOException, SAXException {
		parse(new InputSource(systemId));
	}

	public ContentHandler getContentHandler() {
		return contentHandler;
	}

	/**
	 * Also builds the handler that subclasses write through. Until this is called, handler is null
	 * and parse has nowhere to write.
	 */
	public void setContentHandler(ContentHandler contentHandler) {
		this.contentHandler = contentHandler;
		this.handler = new ElementHandler(contentHandler);
	}

	public DTDHandler getDTDHandler() {
		return dtdHandler;
	}

	/**
	 * This class only stores the DTD handler; nothing here sends it events.
	 */
	public void setDTDHandler(DTDHandler dtdHandler) {
		this.dtdHandler = dtdHandler;
	}

	public EntityResolver getEntityResolver() {
		return entityResolver;
	}

	/**
	 * Only stored. Nothing here resolves entities through it.
	 */
	public void setEntityResolver(EntityResolver entityResolver) {
		this.entityResolver = entityResolver;
	}

	public ErrorHandler getErrorHandler() {
		return errorHandler;
	}

	/**
	 * Only stored. Nothing here reports errors to it.
	 */
	public void setErrorHandler(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}

	/**
	 * No SAX features are supported: every feature reads false.
	 */
	public boolean getFeature(String name) {
		return false;
	}

	/**
	 * Settings are ignored, so asking for a feature later still gives false.
	 */
	public void setFeature(String name, boolean value) {
	}

	/**
	 * No properties: every property reads null, and setting one has no effect.
	 */
	public Object getProperty(String name) {
		return null;
	}

	public void setProperty(String name, Object value) {
	}
}
