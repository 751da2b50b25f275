// Replacement for the part of ksoap2 that WebserviceClient uses (ksoap2 is served by no reachable
// registry): SOAP 1.1 over HTTP with the JDK's own classes.
package org.ksoap2;

/**
 * Holds only the two constants, whereas ksoap2's SoapEnvelope also has a version constructor and
 * body fields.
 */
public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
}
