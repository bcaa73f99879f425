/*
 * Encrypts and decrypts strings and byte arrays with AES in CBC mode with PKCS5 padding, using a
 * key and an IV built from fixed strings held in the class. The public string methods convert
 * between UTF-8 text and Base64 ciphertext, and the public byte-array methods pass raw bytes. All
 * four derive the key and IV bytes and delegate to private overloads that build and run the
 * Cipher, after resizeByteArray fits the key and IV to 16 bytes each. No method throws: a failure
 * returns null and stores an ErrorInfo with a numeric code, which callers read through
 * getErrorInfo.
 */
package kmbt.DCA.Utility;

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

import kmbt.DCA.Common.ErrorInfo;

public class CipherManager
{
	/**
	 * Source text for the key and IV. Their UTF-8 bytes are fitted to 16 bytes each, so changing
	 * either string changes the key or IV and leaves earlier ciphertext undecryptable.
	 */
	private final String CONST_KEY = "LocalDataKey";
	private final String CONST_IV = "LocalDataIV";
	private final String CONST_ENCODING = "UTF-8";
	/**
	 * Given in bits and divided by 8 in resizeByteArray, so 128 yields a 16-byte AES-128 key and a
	 * 16-byte IV, one AES block as CBC requires.
	 */
	private final int CONST_AES_KEYSIZE = 128;	// in bits
	private final int CONST_AES_IVSIZE = 128;	// in bits

	/**
	 * Returns the error from the most recent failing call. Only failure paths assign the field and
	 * nothing here clears it, so after a success it may still hold an older error.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	private ErrorInfo m_objErrorInfo = null;

	/**
	 * Reverses Encrypt(String): Base64-decodes the input, decrypts it with the fixed key and IV,
	 * then reads the plaintext as UTF-8. Returns null on null or empty input or on any failure.
	 */
	public String Decrypt( String sInputData )
	{
		byte[] arbtKey = null;
		byte[] arbtIV = null;
		byte[] arbtInput = null;
		byte[] arbtOutput = null;
		String sOutput = null;

		try
		{
			if( (sInputData != null) && !sInputData.isEmpty() )
			{
				// Input that is not valid Base64 throws IllegalArgumentException here, which
				// reaches the general catch below and records code 16225.
				arbtInput = Base64.getDecoder().decode( sInputData );

				arbtKey = CONST_KEY.getBytes( CONST_ENCODING );
				arbtIV = CONST_IV.getBytes( CONST_ENCODING );
			
				arbtOutput = Decrypt( arbtInput, arbtKey, arbtIV );
                // A null result means the private overload already recorded its own error, so it
                // is returned without being overwritten.
                if( arbtOutput == null )
                {
                    return null;
                }

				sOutput = new String( arbtOutput, CONST_ENCODING );
			}
			else
			{
				m_objErrorInfo = new ErrorInfo( 16222, "Decrypt() public function: Invalid (sInputData) string input data" );
			}
		}
		catch(UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16224, ex );
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo( 16225, ex );
		}

		return sOutput;
	}

	/**
	 * Byte form of Decrypt with no Base64 or text conversion. It rejects null or empty arrays and
	 * returns the raw plaintext or null.
	 */
	public byte[] Decrypt( byte[] arbtInput )
	{
		byte[] arbtKey = null;
		byte[] arbtIV = null;

		try
		{
			if( (arbtInput != null) && (arbtInput.length > 0) )
			{
				arbtKey = CONST_KEY.getBytes( CONST_ENCODING );
				arbtIV = CONST_IV.getBytes( CONST_ENCODING );
				
				return Decrypt( arbtInput, arbtKey, arbtIV );
			}
			else
			{
				m_objErrorInfo = new ErrorInfo( 16050, "Decrypt() public function: Invalid (arbtInput) array of input data" );
			}
		}
		catch(UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16051, ex );
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo( 16052, ex );
		}

		return null;
	}

	/**
	 * Unlike the byte overload, this accepts an empty string. Its zero bytes encrypt to a single
	 * 16-byte padding block, which is a 24-character Base64 string.
	 */
	public String Encrypt( String sInputData )
	{
		byte[] arbtKey = null;
		byte[] arbtIV = null;
		byte[] arbtInput = null;
		byte[] arbtOutput = null;
		String sOutput = null;

		try
		{
			if( sInputData != null )
			{
				arbtInput = sInputData.getBytes( CONST_ENCODING );

				arbtKey = CONST_KEY.getBytes( CONST_ENCODING );
				arbtIV = CONST_IV.getBytes( CONST_ENCODING );
			
				arbtOutput = Encrypt( arbtInput, arbtKey, arbtIV );
                if( arbtOutput == null )
                {
                    return null;
                }

				// Base64 lets the binary ciphertext travel as a String, and Decrypt(String)
				// expects exactly this encoding.
				sOutput = Base64.getEncoder().encodeToString( arbtOutput );
			}
			else
			{
				m_objErrorInfo = new ErrorInfo( 16329, "Decrypt() public function: Invalid (sInputData) string input data" );
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16331, ex );
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo( 16332, ex );
		}

		return sOutput;
	}

	/**
	 * Rejects null or empty arrays, then encrypts with the same key and IV as the string form and
	 * returns raw ciphertext.
	 */
	public byte[] Encrypt( byte[] arbtInput )
	{
		byte[] byteKey = null;
		byte[] byteIV = null;

		try
		{
			if( (arbtInput != null) && (arbtInput.length > 0) )
			{
				byteKey = CONST_KEY.getBytes( CONST_ENCODING );
				byteIV = CONST_IV.getBytes( CONST_ENCODING );
				
				return Encrypt( arbtInput, byteKey, byteIV );
			}
			else
			{
				m_objErrorInfo = new ErrorInfo( 16333, "Encrypt() public function: Invalid (arbtInput) array of input data" );
			}
		}
		catch(UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16334, ex );
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo( 16335, ex );
		}

		return null;
	}

	/**
	 * Checks that input, key and IV are non-empty, fits the key and IV, then decrypts in one
	 * doFinal call. Each exception type maps to its own error code, and any failure returns null.
	 */
	private byte[] Decrypt( byte[] arbtInput, byte[] arbtKey, byte[] arbtIV )
	{
		Cipher objCipher = null;
		byte[] arbtResult = null;
		byte[] arbtRIV = null;
		byte[] arbtRKey = null;

		try
		{
			if( (arbtInput != null) && (arbtInput.length > 0) )
			{
				if( (arbtKey != null) && (arbtKey.length > 0) )
				{
					if( (arbtIV != null) && (arbtIV.length > 0) )
					{
						objCipher  = Cipher.getInstance( "AES/CBC/PKCS5Padding" ) ;

						// A null here means resizeByteArray has already recorded its error, so the
						// method returns without adding another.
						arbtRKey = resizeByteArray( arbtKey, CONST_AES_KEYSIZE );
						if( arbtRKey == null )
						{
							return null;
						}
						arbtRIV = resizeByteArray( arbtIV, CONST_AES_IVSIZE );
						if( arbtRIV == null )
						{
							return null;
						}

						SecretKeySpec keySpec = new SecretKeySpec( arbtRKey, "AES");
						IvParameterSpec ivSpec = new IvParameterSpec( arbtRIV );

						objCipher.init( Cipher.DECRYPT_MODE, keySpec, ivSpec ) ;
						// A wrong key or altered ciphertext usually fails here with
						// BadPaddingException (16062). Input whose length is not a multiple of 16
						// fails with IllegalBlockSizeException (16064).
						arbtResult = objCipher.doFinal( arbtInput );
					}
					else
					{
						m_objErrorInfo = new ErrorInfo( 16055, "Decrypt() private function: Invalid (arbtIV) array of input IV" );
					}
				}
				else
				{
					m_objErrorInfo = new ErrorInfo( 16054, "Decrypt() private function: Invalid (arbtKey) array of input key" );
				}
			}
			else
			{
				m_objErrorInfo = new ErrorInfo( 16053, "Decrypt() private function: Invalid (arbtInput) array of input data" );
			}
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16056, ex );
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16328, ex );
		}
		catch(NoSuchAlgorithmException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16057, ex );
		}
		catch(NoSuchPaddingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16058, ex );
		}
		catch(InvalidAlgorithmParameterException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16059, ex );
		}
		catch(InvalidKeyException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16060, ex );
		}
		catch(AEADBadTagException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16061, ex );
		}
		catch(BadPaddingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16062, ex );
		}
		catch(IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16063, ex );
		}
		catch(IllegalBlockSizeException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16064, ex );
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo( 16065, ex );
		}

		return arbtResult;
	}

	/**
	 * Mirrors the private Decrypt with ENCRYPT_MODE. Only null input is rejected, so an empty
	 * array still produces one padding block.
	 */
	private byte[] Encrypt( byte[] arbtInput, byte[] arbtKey, byte[] arbtIV )
	{
		Cipher objCipher = null;
		byte[] arbtResult = null;
		byte[] arbtRIV = null;
		byte[] arbtRKey = null;

		try
		{
            if( arbtInput == null )
            {
				m_objErrorInfo = new ErrorInfo( 16336, "Encrypt() private function: Invalid (arbtInput) array of input data" );
				return null;
            }
                
			if( (arbtKey != null) && (arbtKey.length > 0) )
			{
				if( (arbtIV != null) && (arbtIV.length > 0) )
				{
					objCipher = Cipher.getInstance( "AES/CBC/PKCS5Padding" );

					arbtRKey = resizeByteArray( arbtKey, CONST_AES_KEYSIZE );
					if( arbtRKey == null )
					{
						return null;
					}
					arbtRIV = resizeByteArray( arbtIV, CONST_AES_IVSIZE );
					if( arbtRIV == null )
					{
						return null;
					}

					SecretKeySpec keySpec = new SecretKeySpec( arbtRKey, "AES" );
					IvParameterSpec ivSpec = new IvParameterSpec( arbtRIV );

					objCipher.init( Cipher.ENCRYPT_MODE, keySpec, ivSpec ) ;
					// PKCS5 padding always adds 1 to 16 bytes, so the output length is the input
					// length rounded up to the next multiple of 16. For example, 20 bytes give 32
					// and 32 bytes give 48.
					arbtResult = objCipher.doFinal( arbtInput );
				}
				else
				{
					m_objErrorInfo = new ErrorInfo( 16338, "Encrypt() private function: Invalid (arbtIV) array of input IV" );
				}
			}
			else
			{
				m_objErrorInfo = new ErrorInfo( 16337, "Encrypt() private function: Invalid (arbtKey) array of input key" );
			}
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16339, ex );
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16340, ex );
		}
		catch(NoSuchAlgorithmException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16341, ex );
		}
		catch(NoSuchPaddingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16342, ex );
		}
		catch(InvalidAlgorithmParameterException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16343, ex );
		}
		catch(InvalidKeyException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16344, ex );
		}
		catch(AEADBadTagException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16345, ex );
		}
		catch(BadPaddingException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16346, ex );
		}
		catch(IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16347, ex );
		}
		catch(IllegalBlockSizeException ex)
		{
			m_objErrorInfo = new ErrorInfo( 16348, ex );
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo( 16349, ex );
		}

		return arbtResult;
	}

	/**
	 * Fits an array to a fixed length. Shorter input is copied to the front with the remaining
	 * bytes left zero, and longer input is XOR-folded. Records an error and returns null for null
	 * or empty input, a non-positive size, or an exception.
	 */
	private byte[] resizeByteArray( byte[] arbtInput, int nSizeInByte )
	{
		int nSizeInBit;
		byte[] arbtNewBytes = null;
		int nPos = 0;

		try
		{
			if( (arbtInput != null) && (arbtInput.length > 0) )
			{
				// Sizes from 1 to 7 make a zero-length array. Input is never empty here, so the
				// fold then indexes past the end, and the catch returns null with code 16068.
				if( nSizeInByte > 0 )
				{
					nSizeInBit = nSizeInByte / 8;
					arbtNewBytes = new byte[nSizeInBit];

					// Example: 12 input bytes fitted to 16 leave bytes 12 to 15 as zero.
					if( arbtInput.length <= (nSizeInBit) )
					{
						for( int nLoop = 0; nLoop < arbtInput.length; nLoop++ )
						{
							arbtNewBytes[nLoop] = arbtInput[nLoop];
						}
					}
					else
					{
						// Fold longer input into the target size by XOR-ing it in cyclically
						nPos = 0;
						// Example for 20 bytes into 16: bytes 0 to 15 are XOR-ed with zeros, so
						// they are simply copied. Then bytes 16 to 19 are XOR-ed into positions 0
						// to 3.
						for( int nLoop = 0; nLoop < arbtInput.length; nLoop++ )
						{
							arbtNewBytes[nPos++] ^= arbtInput[nLoop];
							if( nPos >= arbtNewBytes.length )
							{
								nPos = 0;
							}
						}
					}
				}
				else
				{
					m_objErrorInfo = new ErrorInfo( 16067, "resizeByteArray(): Invalid (nSizeInByte) size of array in byte" );
				}
			}
			else
			{
				m_objErrorInfo = new ErrorInfo( 16066, "resizeByteArray(): Invalid (arbtInput) array of input data" );
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo( 16068, ex );
			return null;
		}

		return arbtNewBytes;
	}
}
