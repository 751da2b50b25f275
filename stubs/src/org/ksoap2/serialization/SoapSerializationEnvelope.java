// Replacement for ksoap2's SoapSerializationEnvelope: writes the SOAP 1.1 request for bodyOut and
// reads the method's result from the answer.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public Object bodyOut;
	public boolean dotNet;
	private Object response;

	/**
	 * The version is ignored here, whereas ksoap2's constructor records it and picks the matching
	 * namespaces.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	/**
	 * Gives the result's text as a String, or null. ksoap2 gives a SoapPrimitive or SoapObject
	 * instead.
	 */
	public Object getResponse() {
		return response;
	}

	public byte[] request() throws IOException {
		SoapObject call = (SoapObject) bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
				.append('<').append(call.name).append(" xmlns=\"").append(escape(call.namespace)).append("\">");
		for (String[] p : call.properties) {
			xml.append('<').append(p[0]).append('>').append(p[1] == null ? "" : escape(p[1]))
					.append("</").append(p[0]).append('>');
		}
		xml.append("</").append(call.name).append("></soap:Body></soap:Envelope>");
		return xml.toString().getBytes("UTF-8");
	}

	/** Takes the answer's body: a fault throws, else the first child of the method's response is the result. */
	public void parseResponse(byte[] answer) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			body = (Element) factory.newDocumentBuilder().parse(new ByteArrayInputStream(answer))
					.getElementsByTagNameNS(ENV, "Body").item(0);
		} catch (Exception e) {
			throw new IOException("not a SOAP answer", e);
		}
		if (body == null) {
			throw new IOException("not a SOAP answer");
		}
		Element method = firstElement(body);
		if (method != null && "Fault".equals(method.getLocalName())) {
			// A fault throws an IOException here, whereas ksoap2 reports it as a SoapFault from
			// getResponse.
			throw new IOException("SOAP fault: " + method.getTextContent());
		}
		Element result = method == null ? null : firstElement(method);
		response = result == null ? null : result.getTextContent();
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
