/*
 * Renders a JAXP Source to a PDF file by running it through an XSLT stylesheet whose output is fed
 * as SAX events into Apache FOP. FOP is configured on every call from ./xslt/fop.xconf, with fonts
 * resolved under the working directory's xslt folder. The transformer then streams the result into
 * a buffered file stream, which is closed in the finally block.
 */
package cz.dradelin.common.print.pdf.impl;

import cz.dradelin.common.print.pdf.PdfExporter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.DefaultConfigurationBuilder;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.MimeConstants;

public class PdfExporterImpl implements PdfExporter {

	/**
	 * One factory per exporter instance; each export call overwrites its user config and font base
	 * URL, so calls sharing an instance see the latest settings.
	 */
	private final FopFactory fopFactory = FopFactory.newInstance();

	@Override
	public void exportToPdf(Source src, String pdfFileName, String xsltFileName)
			throws Exception {

		OutputStream out = null;
		try {
			DefaultConfigurationBuilder cfgBuilder = new DefaultConfigurationBuilder();
			Configuration cfg = cfgBuilder.buildFromFile(new File("./xslt/fop.xconf"));
			fopFactory.setUserConfig(cfg);
			String currentPath = System.getProperty("user.dir"); 
			fopFactory.setFontBaseURL(currentPath + "/xslt");
			out = createPdfOutputStream(pdfFileName);
			FOUserAgent foUserAgent = fopFactory.newFOUserAgent();
			Fop fop = fopFactory.newFop(MimeConstants.MIME_PDF, foUserAgent, out);
			TransformerFactory factory = TransformerFactory.newInstance();
			StreamSource xsltSource = createXsltStreamSource(xsltFileName);
			Transformer transformer = factory.newTransformer(xsltSource);
			// The transformer's output goes straight to FOP's content handler, so the stylesheet
			// must produce XSL-FO for the PDF renderer.
			Result res = new SAXResult(fop.getDefaultHandler());			
			transformer.transform(src, res);
		} finally {
			if (out != null) {
				out.close();
			}
		}

	}

	private OutputStream createPdfOutputStream(String pdfFileName) throws FileNotFoundException {
		File file = new File(pdfFileName);
		OutputStream out = new FileOutputStream(file);
		out = new BufferedOutputStream(out);
		return out;
	}

	private StreamSource createXsltStreamSource(String xsltFileName) {
		File xsltFile = new File(xsltFileName);
		StreamSource xsltStreamSource = new StreamSource(xsltFile);
		return xsltStreamSource;
	}

}
