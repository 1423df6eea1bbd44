/*
 * Static DOM helpers: create an empty document, read an attribute with an optional default, step
 * to the next element sibling, compare node names, read child text and append a text child
 * element. getProperty and matchNode go through performBasicCheckings and return null or false on
 * a null node or name instead of throwing; getValueOfNode and addNodeValue do no such check.
 */
package cz.dradelin.common.util;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlUtility {

  /**
   * A new factory and builder with default settings are made on every call.
   */
  public static Document createDocument() throws ParserConfigurationException {
    final DocumentBuilderFactory documentBuilderFactory =
      DocumentBuilderFactory.newInstance();
    final DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
    final Document document = documentBuilder.newDocument();
    return document;
  }

  public static String getProperty(final Node node, final String propertyName) {
    // Returns null, not an exception, for a null node or name, for a node without attributes
    // (non-element nodes) and for a missing attribute.
    if (!performBasicCheckings(node, propertyName)) {
      return null;
    }
    final NamedNodeMap attributes = node.getAttributes();
    if (attributes == null) {
      return null;
    }
    final Node item = attributes.getNamedItem(propertyName);
    if (item == null) {
      return null;
    }
    return item.getNodeValue();
  }

  public static String getProperty(
      final Node node,
      final String propertyName,
      final String defaultValue) {
    String property = getProperty(node, propertyName);
    if (property == null) {
      property = defaultValue;
    }
    return property;
  }

  /**
   * Skips text, comment and other non-element siblings; when none remains the loop ends with
   * nextSibling null, which is returned.
   */
  public static Node getNextElementNode(final Node node) {
    if (node == null) {
      return null;
    }
    Node nextSibling = node.getNextSibling();
    while (nextSibling != null) {
      if (nextSibling.getNodeType() == Node.ELEMENT_NODE) {
        return nextSibling;
      }
      nextSibling = nextSibling.getNextSibling();
    }
    return nextSibling;
  }

  public static boolean matchNode(
      final Node node,
      final String name) {
    if (!performBasicCheckings(node, name)) {
      return false;
    }
    if (node.getNodeName().equals(name)) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * The cast needs an element node; getElementsByTagName searches all descendants, not only direct
   * children, and the first match in document order is trimmed and returned, or null when there is
   * none.
   */
  public static String getValueOfNode(
      final Node node,
      final String valueName) {
    final Element element = (Element) node;
    final NodeList nodeList = element.getElementsByTagName(valueName);
    if (nodeList.getLength() > 0) {
      return nodeList.item(0).getTextContent().trim();
    }
    return null;
  }

  public static String getValueOfNode(
      final Node node) {
   return node.getTextContent().trim();
  }

  /**
   * The new element is created in the node's owner document and appended as the last child, e.g.
   * ("name", "Anna") adds <name>Anna</name>.
   */
  public static void addNodeValue(final Node node, final String valueNodeName, final String value) {
      final Document document = node.getOwnerDocument();
      final Element valueNode = document.createElement(valueNodeName);
      valueNode.setTextContent(value);
      node.appendChild(valueNode);
  }

  private static boolean performBasicCheckings(
      final Node node,
      final String name) {
    if (node == null) {
      return false;
    }
    if (name == null) {
      return false;
    }
    return true;
  }

}
