/*
 * Reads an XML file into a DOM document with the default JAXP parser and writes a document back to
 * a file through an identity transform. Any failure in either direction, checked or unchecked, is
 * wrapped into an XmlDaoException whose message names the file.
 */
package cz.dradelin.common.dao.impl;

import cz.dradelin.common.dao.XmlDao;
import cz.dradelin.common.dao.XmlDaoException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Reads and writes XML documents as files (UTF-8, indented).
 */
public class XmlDaoImpl implements XmlDao {

	public Document openXML(String fileName) throws XmlDaoException {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// A new factory and builder are made for each call, so nothing is shared between
			// calls; a default factory is not namespace aware.
			return builder.parse(new File(fileName));
		} catch (Exception e) {
			throw new XmlDaoException("Error when opening XML file " + fileName, e);
		}
	}

	/**
	 * The file is created or truncated before the transform starts, so a failed transform can
	 * leave it empty or partly written.
	 */
	public void saveXML(Document document, String fileName) throws XmlDaoException {
		// Written through a stream: the Xalan that FOP brings fails on a StreamResult of a File.
		try (OutputStream os = new FileOutputStream(fileName)) {
			// A transformer without a stylesheet copies the document as it is; the properties only
			// choose UTF-8 output and indentation of two spaces.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(new DOMSource(document), new StreamResult(os));
		} catch (Exception e) {
			throw new XmlDaoException("Error when saving XML file " + fileName, e);
		}
	}
}
