package cz.dradelin.common.print.pdf;

import javax.xml.transform.Source;

/**
 * Responsibility of this class consists in rendering the source data to the PDF
 * 
 */
public interface PdfExporter {

	/**
	 * The XSLT file turns src into FO, which is rendered into pdfFileName.
	 */
	void exportToPdf(Source src, String pdfFileName, String xsltFileName) throws Exception;
	
}
