/*
 * Encrypts strings with AES and returns uppercase hex, and decrypts such hex back to a string.
 * Both directions derive the key the same way: PBKDF2 with HMAC-SHA1, the password's bytes as
 * salt, 100 iterations and 128 bits, so one password always yields the same key. Both also use the
 * provider's default "AES" transformation. Library failures are wrapped in the unchecked
 * CannotEncrypt or CannotDecrypt.
 */
package com.fenlazo.util.java;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based AES encryption of strings to and from hex values.
 */
public class Crypt {
  /**
   * A password required to construct this Crypt.
   */
  private String password;

  /**
   * Create an encryptor with the given password.
   * @param password
   */
  public Crypt(String password) {
    this.password = password;
  }

  /**
   * Encrypt a string to a hex value.
   *
   * @param plainString
   * @throws CannotEncrypt
   */
  public final String encrypt(final String plainString) throws CannotEncrypt {
    // Null in gives null out, without deriving a key.
    if (null == plainString) {
      return null;
    }
    SecretKey secretKey;
    try {
      // The password and the plain text are converted with the platform default charset here and
      // in decrypt, so a round trip expects the same default on both sides.
      secretKey = deriveAesKey(password.getBytes());
      byte[] encrypted = encryptBytes(secretKey, plainString.getBytes());
      if (null == encrypted) {
        return "";
      }
      final StringBuffer sb = new StringBuffer(encrypted.length * 2);
      for (int ix = 0; ix < encrypted.length; ++ix) {
        final int v = encrypted[ix];
        // Each byte becomes two hex digits, and masking after the shift handles negative bytes.
        // For example, 0xAB is -85: (-85 >> 4) & 0xf is 10, giving 'A', and -85 & 0xf is 11,
        // giving 'B'.
        sb.append("0123456789ABCDEF".charAt((v >> 4) & 0xf)).append("0123456789ABCDEF".charAt(v & 0xf));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new CannotEncrypt(e);
    }
  }

  /**
   * Given a hex value, decrypt to a string.
   *
   * @param cryptedHex
   * @throws CannotDecrypt
   */
  public final String decrypt(final String cryptedHex) throws CannotDecrypt {
    if (null == cryptedHex) {
      return null;
    }

    try {
      final SecretKey secretKey = deriveAesKey(password.getBytes());

      final byte[] bytes = new byte[cryptedHex.length() / 2];
      for (int ix = 0; ix < bytes.length; ++ix) {
        // "FF" parses to 255, and byteValue turns it back into -1, the byte encrypt wrote. An
        // odd-length string loses its last character. A pair that is not hex makes Integer.valueOf
        // throw NumberFormatException, which is not wrapped.
        bytes[ix] = Integer.valueOf(cryptedHex.substring(ix * 2, (ix * 2) + 2), 16).byteValue();
      }

      final byte[] decrypted = decryptBytes(secretKey, bytes);
      // Decoded with the platform default charset, mirroring getBytes in encrypt.
      return new String(decrypted);
    } catch (NoSuchAlgorithmException e) {
      throw new CannotDecrypt(e);
    }
  }

  /**
   * Exception wrapper for {@link Crypt#decrypt}.
   */
  public static class CannotDecrypt extends RuntimeException {
    /**
     * Construct an empty decryption failure exception.
     */
    public CannotDecrypt() {
    }

    /**
     * Construct a decryption exception with inner cause.
     *
     * @param e
     */
    public CannotDecrypt(Throwable e) {
      super(e);
    }

  }

  /**
   * Exception wrapper for {@link Crypt#encrypt}.
   */
  public static class CannotEncrypt extends RuntimeException {
    /**
     * Construct an empty encryption failure exception.
     */
    public CannotEncrypt() {
    }

    /**
     * Construct an encryption failure exception with an inner cause.
     *
     * @param e
     */
    public CannotEncrypt(Throwable e) {
      super(e);
    }

  }


  // //////////////////////////////////////////////////////////////////////////
  // // Security utilities

  /**
   * Return a SecretKey appropriate for AES, derived from the password.
   *
   * @param salt
   *          the salt
   * @return appropriate key
   * @throws NoSuchAlgorithmException
   *           could not construct a key
   */
  private SecretKey deriveAesKey(final byte[] salt) throws NoSuchAlgorithmException {
    final byte[] kbytes = deriveKeyBytes(salt);
    // The 16 derived bytes are used directly as an AES-128 key.
    final SecretKeySpec secretKey = new SecretKeySpec(kbytes, "AES");
    return secretKey;
  }

  /**
   * Return 128 bits of binary data from a password and salt suitable for use as a key.
   *
   * @param salt
   *          the salt
   * @return password as 128 bits of useful binary data
   * @throws NoSuchAlgorithmException
   *           error deriving the key
   */
  private byte[] deriveKeyBytes(final byte[] salt) throws NoSuchAlgorithmException {
    try {
      // The salt is the password's own bytes, so the derived key depends on the password alone.
      final PBEKeySpec ks = new PBEKeySpec(password.toCharArray(), salt, 100, 128);
      final SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      final SecretKey s = skf.generateSecret(ks);
      return s.getEncoded();
    } catch (InvalidKeySpecException ikse) {
      // Spec and factory failures, including runtime ones, are rethrown as
      // NoSuchAlgorithmException. Callers then catch a single checked type and turn it into
      // CannotEncrypt or CannotDecrypt.
      throw new NoSuchAlgorithmException(ikse);
    } catch (NullPointerException npe) {
      throw new NoSuchAlgorithmException(npe);
    } catch (IllegalArgumentException iae) {
      throw new NoSuchAlgorithmException(iae);
    }
  }

  /**
   * Encrypt the supplied bytes with the given key.
   *
   * @param secretKey
   *          AES key
   * @param bytes
   *          plain text
   * @return encrypted text
   * @throws CannotEncrypt
   *           if there is a problem
   */
  private static byte[] encryptBytes(SecretKey secretKey, byte[] bytes) throws CannotEncrypt {
    try {
      // "AES" alone leaves mode and padding to the provider's default; decryptBytes asks for the
      // same string, which keeps the two compatible.
      final Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.ENCRYPT_MODE, secretKey);
      final byte[] encrypted = cipher.doFinal(bytes);
      return encrypted;
    } catch (NoSuchAlgorithmException nsae) {
      throw new CannotEncrypt(nsae);
    } catch (NoSuchPaddingException nspe) {
      throw new CannotEncrypt(nspe);
    } catch (InvalidKeyException ike) {
      throw new CannotEncrypt(ike);
    } catch (IllegalBlockSizeException ibse) {
      throw new CannotEncrypt(ibse);
    } catch (BadPaddingException bpe) {
      throw new CannotEncrypt(bpe);
    }
  }

  /**
   * Decrypt the supplied bytes with the given key.
   *
   * @param secretKey
   *          the key
   * @param encrypted
   *          encrypted bytes
   * @return plain text
   * @throws CannotDecrypt
   *           if there is a problem
   */
  private static byte[] decryptBytes(SecretKey secretKey, byte[] encrypted) throws CannotDecrypt {
    try {
      final Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.DECRYPT_MODE, secretKey);
      // A mismatched key or altered data can surface as BadPaddingException or
      // IllegalBlockSizeException, both wrapped in CannotDecrypt.
      final byte[] toDecrypt = cipher.doFinal(encrypted);
      return toDecrypt;
    } catch (NoSuchAlgorithmException nsae) {
      throw new CannotDecrypt(nsae);
    } catch (NoSuchPaddingException nspe) {
      throw new CannotDecrypt(nspe);
    } catch (InvalidKeyException ike) {
      throw new CannotDecrypt(ike);
    } catch (IllegalBlockSizeException ibse) {
      throw new CannotDecrypt(ibse);
    } catch (BadPaddingException bpe) {
      throw new CannotDecrypt(bpe);
    }
  }


}
