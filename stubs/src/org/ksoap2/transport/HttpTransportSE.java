// Replacement for ksoap2's HttpTransportSE: POSTs the envelope's SOAP 1.1 request to the URL with
// its SOAPAction header; an HTTP error or a refused connection throws.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
		byte[] request = soap.request();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			// The Content-Type is always text/xml in this stub, unlike ksoap2, which sends
			// application/soap+xml for SOAP 1.2 envelopes.
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// A null soapAction goes out as the quoted word null here, unlike ksoap2, which sends
			// an empty quoted action.
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				answer.write(buffer, 0, n);
			}
			if (code >= 400 && code != 500) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			// A SOAP 1.1 fault comes with status 500; parseResponse throws it with its text.
			soap.parseResponse(answer.toByteArray());
		} finally {
			connection.disconnect();
		}
	}
}
