package cz.dradelin.common.dao;

import org.w3c.dom.Document;

/**
 * DAO for the XML manipulation
 * 
 */
public interface XmlDao {

	/**
	 * Every open or save failure is reported as XmlDaoException.
	 */
	Document openXML(String fileName) throws XmlDaoException;
	
	void saveXML(Document document, String fileName) throws XmlDaoException;
}
