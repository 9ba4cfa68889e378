package unicode;

import java.io.UnsupportedEncodingException;

public class StringConverter {
	public static void main(String[] args)
	{
		String defaultEncoding=System.getProperty("file.encoding");
		System.out.println(defaultEncoding);
	
		String original = new String("A\u00ea\u00f1\u00fcC");
		System.out.println("original = " + original );
	
		System.out.println();
		try {
	
			// Convert string to utf8 bytes
			byte[] utf8Bytes = original.getBytes("UTF8");
	
			// Convert string to default-encoding bytes.
			byte[] defaultBytes = original.getBytes();
	
			// roundTrip string
			String roundTrip = new String(utf8Bytes, "UTF8");
			System.out.println("roundTrip = " + roundTrip);
			System.out.println();
			// In UTF-8, A and C take one byte each and the three accented letters two bytes each,
			// giving eight entries.
			System.out.println(printBytes( utf8Bytes, "utf8Bytes" ));
			System.out.println();
			// These bytes follow the default encoding printed above, so they match utf8Bytes only
			// when that default is UTF-8.
			System.out.println(printBytes( defaultBytes, "defaultBytes" ));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}
	
	// printBytes - formats each byte of the array as name[index] = 0xHH, one a line
	public static String printBytes(byte [] array, String name) {
		StringBuffer out = new StringBuffer();
		
		for (int k = 0; k < array.length; k++) {
			
			out.append((k > 0 ? "\n" : "") + name + "[" + k + "] = " + "0x" + 
			UnicodeFormatter.byteToHex(array[k]));
		}
		return new String(out);
	}
}
