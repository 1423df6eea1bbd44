package cz.dradelin.common.print.pdf;

import javax.xml.transform.Source;

/**
 * Converts passed object to the Source object
 * 
 */
public interface ObjectConverter {

	/**
	 * The returned Source is the input that PdfExporter transforms with XSLT.
	 */
	Source createSourceStream(Object bean) throws Exception;
	
}
