package unicode;

/**
 * Formats bytes for StringConverter's listing.
 */
public class UnicodeFormatter {

	// byteToHex - the byte as two hex digits, e.g. (byte)0xEA gives "ea"
	public static String byteToHex(byte b) {
		return String.format("%02x", b & 0xFF);
	}
}
