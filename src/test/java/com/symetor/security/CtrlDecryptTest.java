/*
 * Tests CtrlDecrypt through its init-then-read sequence, building a fresh instance from a Base64
 * message for each check. isValidated must reflect the CRC check, and getPlainText must return the
 * decrypted text for three cipher types. Empty, null and non-Base64 input, or a changed CRC bit,
 * must fail validation. A message that validates but carries an unknown type must still give null
 * text. One case sets the shared Util.isDubug flag and captures System.out to check the trace
 * printed while decoding.
 */
package com.symetor.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.symetor.security.Util.Util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CtrlDecryptTest {
	// key "8bytekey", plain text "20261218093015123Pay 120.50 to account 7"
	static final String DES = "AAg45mIveZF092WHa+BlennvFctG1bdgTPsKKAb2i4nCM8PlgEMt6hFp6yv2oHAJxLf5nw==";
	// key "AESkey-16bytes!!", plain text "20261218093015123Door 4 opens at 06:30"
	static final String AES = "ARBBakW9UzlrXmVUeV0tnzHuNjhiD3kIdBNlCnOiIVkhICIgXPnHBvFnaIkTFoq2VbAGHDHQ4300WcuVZFGy3beQJBQ=";
	// key "rc4-key", plain text "20261218093015123Sensor B reads 21.7C"
	static final String RC4 = "Agdy1mMKNLMtC2sUZbN5zj5WzxKG+L1fKdWf+j7k/Yzbf5ldazGIWDNt+iYQd2Yk";
	// the AES message with one bit of its CRC changed
	static final String BAD_CRC = "ARBBakW9UzlrXmVUeV0tnzHuNjhiD3kIdBNlCnOiIVkhICIgXPnHBvFnaIkTFoq2VbAGHDHQ4300WcuVZFGy3beQJRQ=";
	// type byte 5, valid CRC
	static final String UNKNOWN_TYPE = "BRBBMkUwUzJrNmUxeTItMTE4NjBiOXkzdDBlMXM1ITEhMjNEb29yIDQgb3BlbnMgYXQgMDY6MzAAAPi0";

	/**
	 * Every check goes through here, so init always runs before isValidated or getPlainText is
	 * read.
	 */
	static CtrlDecrypt decrypt(String message) {
		CtrlDecrypt ctrl = new CtrlDecrypt();
		ctrl.init(message);
		return ctrl;
	}

	@Test
	void validatesCrc() {
		assertTrue(decrypt(AES).isValidated());
		// Validation passes here even though the type is unknown, so validity and decryptability
		// are checked separately.
		assertTrue(decrypt(UNKNOWN_TYPE).isValidated());
		assertFalse(decrypt(BAD_CRC).isValidated());
		assertFalse(decrypt("").isValidated());
		assertFalse(decrypt(null).isValidated());
		assertFalse(decrypt("not base64 %%").isValidated());
	}

	@Test
	void decryptsDes() {
		assertEquals("Pay 120.50 to account 7", decrypt(DES).getPlainText());
	}

	@Test
	void decryptsAes() {
		assertEquals("Door 4 opens at 06:30", decrypt(AES).getPlainText());
	}

	@Test
	void decryptsRc4() {
		assertEquals("Sensor B reads 21.7C", decrypt(RC4).getPlainText());
	}

	@Test
	void givesNullForBadCrcOrUnknownType() {
		assertNull(decrypt(BAD_CRC).getPlainText());
		assertNull(decrypt(UNKNOWN_TYPE).getPlainText());
	}

	@Test
	void tracesDecoding() {
		PrintStream out = System.out;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		// The flag and System.out are static and shared by all tests, so the finally block
		// restores both; otherwise later tests would print traces into the captured stream.
		Util.isDubug = true;
		try {
			System.setOut(new PrintStream(trace, true));
			// The result is discarded; only the printed trace is checked.
			decrypt(DES).getPlainText();
		} finally {
			System.setOut(out);
			Util.isDubug = false;
		}
		String text = trace.toString();
		// The expected substrings include trailing newlines, and key bytes appear as lowercase
		// hex, each followed by a space.
		assertTrue(text.contains("type:0\n"), text);
		assertTrue(text.contains("key:\n38 62 79 74 65 6b 65 79 \n"), text);
		assertTrue(text.contains("encdata:e6 2f "), text);
	}
}
