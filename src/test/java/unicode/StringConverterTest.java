/*
 * Runs StringConverter.main with System.out redirected into a buffer, then checks the printed
 * round-trip string and the hex of its UTF-8 bytes.
 */
package unicode;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StringConverterTest {

    @Test
    public void printsTheUtf8BytesOfItsSampleInHex() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The output is encoded as UTF-8 here and decoded as UTF-8 below, so the accented letters
        // compare the same under any platform default charset.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            StringConverter.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later tests printing to the console even if
            // main throws.
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        assertTrue(text, text.contains("roundTrip = A\u00ea\u00f1\u00fcC"));
        // A and C take one byte each and each accented letter takes two, which makes eight bytes
        // in all.
        assertTrue(text, text.contains("utf8Bytes[0] = 0x41\nutf8Bytes[1] = 0xc3\nutf8Bytes[2] = 0xaa\n"
                + "utf8Bytes[3] = 0xc3\nutf8Bytes[4] = 0xb1\nutf8Bytes[5] = 0xc3\nutf8Bytes[6] = 0xbc\nutf8Bytes[7] = 0x43\n"));
    }
}
