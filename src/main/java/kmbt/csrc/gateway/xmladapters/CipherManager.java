/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key and IV
 * held as string constants. The public Encrypt turns UTF-8 text into Base64 ciphertext, and the
 * public Decrypt reverses it. Each public method converts the constants to bytes and calls its
 * private byte-array counterpart, which builds the cipher after resizeByteArray fits the key and
 * IV to 16 bytes. Every failure is logged through DCALogManager with a numeric code and reaches
 * the caller as null rather than as an exception.
 */
package kmbt.csrc.gateway.xmladapters;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kmbt.csrc.gateway.log.DCALogManager;

public class CipherManager
{	
	private final String CONST_KEY = "KEY_PLACEHOLDER";
	private final String CONST_IV = "IV_PLACEHOLDER";
	private final String CONST_ENCODING = "UTF-8";
	/**
	 * These values are bit counts: resizeByteArray divides them by 8, so 128 gives the 16-byte
	 * length that an AES-128 key and a CBC IV need.
	 */
	private final int CONST_AES_KEYSIZE = 128;
	private final int CONST_AES_IVSIZE = 128;
	
	/**
	 * Returns null for null or empty input, for text that is not valid Base64 and for any
	 * decryption failure; invalid Base64 makes the decoder throw IllegalArgumentException, which
	 * lands in the generic catch with code 20025.
	 */
	public String Decrypt(String sInputData)
	{
		byte[] arbtKey = null;
		byte[] arbtIV = null;
		byte[] arbtInput = null;
		byte[] arbtOutput = null;
		String sOutput = null;
		
		try
		{
			if (sInputData == null || sInputData.isEmpty())
			{
                DCALogManager.Error("20023:Input data is null or empty!", 20023);
				return null;
			}
			arbtInput = Base64.getDecoder().decode(sInputData);
	                       
			arbtKey = CONST_KEY.getBytes(CONST_ENCODING);
			arbtIV = CONST_IV.getBytes(CONST_ENCODING);
			arbtOutput = Decrypt(arbtInput, arbtKey, arbtIV);
			// A null result means the byte-level Decrypt has already logged the cause, so nothing
			// more is logged here.
			if (arbtOutput == null)
			{
				return null;
			}
			// The decrypted bytes are read as UTF-8, matching the encoding Encrypt uses, so a
			// round trip returns the original text.
			sOutput = new String(arbtOutput, CONST_ENCODING);
			return sOutput;
		}
		catch (UnsupportedEncodingException ex)
		{
			DCALogManager.Error("20024:UnsupportedEncodingException occured!", 20024, ex);
		}
		catch (Exception ex)
		{
			DCALogManager.Error("20025:Exception occured!", 20025, ex);
		}
		return null;
	}
	
	/**
	 * All three arrays are checked before the cipher is built, so an empty array is reported with
	 * its own code rather than as a cipher exception.
	 */
	private byte[] Decrypt(byte[] arbtInput, byte[] arbtKey, byte[] arbtIV)
	{
		Cipher objCipher = null;
		byte[] arbtResult = null;
		byte[] arbtRIV = null;
		byte[] arbtRKey = null;

		try
		{
			if (arbtInput == null || arbtInput.length <= 0)
			{
				DCALogManager.Error("20026:Input data is null or of 0 length!", 20026);
				return null;
			}
			if (arbtKey == null || arbtKey.length <= 0)
			{
				DCALogManager.Error("20027:Key is null or of 0 length!", 20027);
				return null;
			}
			if (arbtIV == null || arbtIV.length <= 0)
			{
				DCALogManager.Error("20028:IV specification info is null or of 0 length!", 20028);
				return null;
			}
			objCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

           arbtRKey = resizeByteArray(arbtKey, CONST_AES_KEYSIZE);
			if (arbtRKey == null)
			{
				return null;
			}
			arbtRIV = resizeByteArray(arbtIV, CONST_AES_IVSIZE);
			if (arbtRIV == null)
			{
				return null;
			}
			SecretKeySpec keySpec = new SecretKeySpec(arbtRKey, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(arbtRIV);
            objCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			// doFinal throws IllegalBlockSizeException when the input length is not a multiple of
			// 16, and BadPaddingException when the padding in the last block does not check out,
			// as happens with a different key or altered data.
			arbtResult = objCipher.doFinal(arbtInput);
			return arbtResult;
		}
		catch (NullPointerException ex)
		{
			DCALogManager.Error("20029:NullPointerException occured!", 20029, ex);
		}
		catch (IllegalArgumentException ex)
		{
			DCALogManager.Error("20030:IllegalArgumentException occured!", 20030, ex);
		}
		catch (NoSuchAlgorithmException ex)
		{
			DCALogManager.Error("20031:NoSuchAlgorithmException occured!", 20031, ex);
		}
		catch (NoSuchPaddingException ex)
		{
			DCALogManager.Error("20032:NoSuchPaddingException occured!", 20032, ex);
		}
		catch (InvalidAlgorithmParameterException ex)
		{
			DCALogManager.Error("20033:InvalidAlgorithmParameterException occured!", 20033, ex);
		}
		catch (InvalidKeyException ex)
		{
			DCALogManager.Error("20034:InvalidKeyException occured!", 20034, ex);
		}
		catch (AEADBadTagException ex)
		{
			DCALogManager.Error("20035:AEADBadTagException occured!", 20035, ex);
		}
		catch (BadPaddingException ex)
		{
			DCALogManager.Error("20036:BadPaddingException occured!", 20036, ex);
		}
		catch (IllegalStateException ex)
		{
			DCALogManager.Error("20037:IllegalStateException occured!", 20037, ex);
		}
		catch (IllegalBlockSizeException ex)
		{
			DCALogManager.Error("20038:IllegalBlockSizeException occured!", 20038, ex);
		}
		catch (Exception ex)
		{
			DCALogManager.Error("20039:Exception occured!", 20039, ex);
		}
		return null;
	}
	
	/**
	 * Unlike Decrypt, this accepts an empty string: PKCS5 padding turns it into one full 16-byte
	 * block, which Base64 encodes as 24 characters.
	 */
	public String Encrypt(String sInputData)
	{
		byte[] arbtKey = null;
		byte[] arbtIV = null;
		byte[] arbtInput = null;
		byte[] arbtOutput = null;
		String sOutput = null;
		
		try
		{
			if (sInputData == null)
			{
                DCALogManager.Error("20040:Input data is null!", 20040);
				return null;
			}
			arbtInput = sInputData.getBytes(CONST_ENCODING);
			arbtKey = CONST_KEY.getBytes(CONST_ENCODING);
			arbtIV = CONST_IV.getBytes(CONST_ENCODING);
            arbtOutput = Encrypt(arbtInput, arbtKey, arbtIV);
			if (arbtOutput == null)
			{
				return null;
			}

            // Base64 turns the binary ciphertext into printable text that Decrypt can decode
            // again.
            sOutput = Base64.getEncoder().encodeToString(arbtOutput);
            return sOutput;
        }
		catch (UnsupportedEncodingException ex)
		{
			DCALogManager.Error("20041:UnsupportedEncodingException occured!", 20041, ex);
		}
		catch (Exception ex)
		{
			DCALogManager.Error("20042:Exception occured!", 20042, ex);
		}
		return null;
	}
	
	private byte[] Encrypt(byte[] arbtInput, byte[] arbtKey, byte[] arbtIV)
	{
		Cipher objCipher = null;
		byte[] arbtResult = null;
		byte[] arbtRIV = null;
		byte[] arbtRKey = null;

		try
		{
			// Only null is rejected here; a zero-length input is valid and encrypts to a single
			// padding block.
			if (arbtInput == null)
			{
                DCALogManager.Error("20043:Input data is null!", 20043);
				return null;
			}
			if (arbtKey == null || arbtKey.length <= 0)
			{
                DCALogManager.Error("20044:Key is null or of 0 length!", 20044);
				return null;
			}
			if (arbtIV == null || arbtIV.length <= 0)
			{
                DCALogManager.Error("20045:IV specification info is null or of 0 length!", 20045);
				return null;
			}
			// A fresh Cipher is created on each call, so no cipher state carries over between
			// calls.
			objCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            arbtRKey = resizeByteArray(arbtKey, CONST_AES_KEYSIZE);
			if (arbtRKey == null)
			{
				return null;
			}
			
			arbtRIV = resizeByteArray(arbtIV, CONST_AES_IVSIZE);
			if (arbtRIV == null)
			{
				return null;
			}
			SecretKeySpec keySpec = new SecretKeySpec(arbtRKey, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(arbtRIV);
            objCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			arbtResult = objCipher.doFinal(arbtInput);
			return arbtResult;
		}
		catch (NullPointerException ex)
		{
            DCALogManager.Error("20046:NullPointerException occured!", 20046, ex);
		}
		catch (IllegalArgumentException ex)
		{
			DCALogManager.Error("20047:IllegalArgumentException occured!", 20047, ex);
		}
		catch (NoSuchAlgorithmException ex)
		{
			DCALogManager.Error("20048:NoSuchAlgorithmException occured!", 20048, ex);
		}
		catch (NoSuchPaddingException ex)
		{
			DCALogManager.Error("20049:NoSuchPaddingException occured!", 20049, ex);
		}
		catch (InvalidAlgorithmParameterException ex)
		{
			DCALogManager.Error("20050:InvalidAlgorithmParameterException occured!", 20050, ex);
		}
		catch (InvalidKeyException ex)
		{
			DCALogManager.Error("20051:InvalidKeyException occured!", 20051, ex);
		}
		catch (AEADBadTagException ex)
		{
			DCALogManager.Error("20052:AEADBadTagException occured!", 20052, ex);
		}
		catch (BadPaddingException ex)
		{
			DCALogManager.Error("20053:BadPaddingException occured!", 20053, ex);
		}
		catch (IllegalStateException ex)
		{
			DCALogManager.Error("20054:IllegalStateException occured!", 20054, ex);
		}
		catch (IllegalBlockSizeException ex)
		{
			DCALogManager.Error("20055:IllegalBlockSizeException occured!", 20055, ex);
		}
		catch (Exception ex)
		{
			DCALogManager.Error("20056:Exception occured!", 20056, ex);
		}
		return null;
	}
	
	/**
	 * Builds a new array of nSizeInByte / 8 bytes from arbtInput: a shorter input is copied and
	 * zero-padded, a longer one is folded in with XOR, and null or empty input or a non-positive
	 * size returns null.
	 */
	private byte[] resizeByteArray(byte[] arbtInput, int nSizeInByte)
	{
		int nPos = 0;
		byte[] arbtNewBytes = null;
		
		try
		{
			if (arbtInput == null || arbtInput.length <= 0)
			{
                DCALogManager.Error("20057:Input data is null or of 0 length!", 20057);
				return null;
			}
			if (nSizeInByte <= 0)
			{
                DCALogManager.Error("20058:Size in byte is less than or equal to 0!", 20058);
				return null;
			}
			int nSizeInBit = nSizeInByte / 8;
            arbtNewBytes = new byte[nSizeInBit];
			// Example with a target of 16 bytes: a 10-byte input fills positions 0 to 9 and leaves
			// positions 10 to 15 as zero.
			if (arbtInput.length <= nSizeInBit)
			{
                for (int nLoop = 0; nLoop < arbtInput.length; nLoop++) {
                    arbtNewBytes[nLoop] = arbtInput[nLoop];
                }
                return arbtNewBytes;
			}
			nPos = 0;
			// Example: a 20-byte input XORs bytes 0 to 15 into the zeroed array, which simply
			// copies them, then wraps nPos back to 0 and XORs bytes 16 to 19 into positions 0 to
			// 3.
			for (int nLoop = 0; nLoop < arbtInput.length; nLoop++)
			{
                // Longer input is folded into the target length by XOR
				arbtNewBytes[nPos++] ^= arbtInput[nLoop];
				if (nPos >= arbtNewBytes.length)
				{
					nPos = 0;
				}
			}
			return arbtNewBytes;
		}
		catch (Exception ex)
		{
           DCALogManager.Error("20059:Exception occured!", 20059, ex);
		}
		return null;
	}
}
