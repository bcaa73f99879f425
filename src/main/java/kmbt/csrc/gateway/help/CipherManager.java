package kmbt.csrc.gateway.help;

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

public class CipherManager {
	private final String CONST_KEY = "LocalDataKey"; //constant data (DO NOT CHANGE)
	private final String CONST_IV = "LocalDataIV"; //constant data (DO NOT CHANGE)
	private final String CONST_ENCODING = "UTF-8"; //Encoding type
	private final int CONST_AES_KEYSIZE = 128; //for 16 bytes(128 bit format)
	private final int CONST_AES_IVSIZE = 128; //for 16 bytes(128 bit format)
	
	public String getErrorInfo() {
		return m_objErrorInfo;
	}
	
	private String m_objErrorInfo = null;
	
	//public function: decrypt a base64 string
	public String Decrypt(String sInputData) {
		byte[] arbtKey = null;
		byte[] arbtIV = null;
		byte[] arbtInput = null; //input
		byte[] arbtOutput = null; //output
		String sOutput = null; //result
		
		try {
			if(sInputData == null || sInputData.isEmpty()) {
				m_objErrorInfo = "Decrypt() public function: Invalid (sInputData) string input data";
				return null;
			}
			arbtInput = Base64.getDecoder().decode(sInputData);
			arbtKey = CONST_KEY.getBytes(CONST_ENCODING);
			arbtIV = CONST_IV.getBytes(CONST_ENCODING);
			
			//call private function with byte
			arbtOutput = Decrypt(arbtInput, arbtKey, arbtIV);
			
			if(arbtOutput == null) {
				return null;
			}
			
			sOutput = new String(arbtOutput, CONST_ENCODING);
			
			return sOutput; //output
		}catch (UnsupportedEncodingException ex) { //exception from UTF-8
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (Exception ex){
			m_objErrorInfo = ex.getMessage(); //error info
		} 
		
		return null; //fail
	}
	
	//public function
	public byte[] Decrypt(byte[] arbtInput) {
		byte[] arbtKey = null;
		byte[] arbtIV = null;
		
		try {
			if(arbtInput == null || arbtInput.length <= 0) {
				m_objErrorInfo = "Decrypt() public function: Invalid (arbtInput) array of input data";
				return null;
			}
			
			arbtKey = CONST_KEY.getBytes(CONST_ENCODING);
			arbtIV = CONST_IV.getBytes(CONST_ENCODING);
			
			//call private function
			return Decrypt(arbtInput, arbtKey, arbtIV); //output
		}catch (UnsupportedEncodingException ex) { //exception from UTF-8
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (Exception ex){
			m_objErrorInfo = ex.getMessage(); //error info
		} 
		
		return null; //fail
	}
	
	//public function: encrypt a string to base64
	public String Encrypt(String sInputData) {
		byte[] arbtKey = null;
		byte[] arbtIV = null;
		byte[] arbtInput = null;
		byte[] arbtOutput = null;
		String sOutput = null; //result
		
		try {
			if(sInputData == null) {
				m_objErrorInfo = "Decrypt() public function: Invalid (sInputData) string input data";
				return null;
			}
			
			arbtInput = sInputData.getBytes(CONST_ENCODING);
			arbtKey = CONST_KEY.getBytes(CONST_ENCODING);
			arbtIV = CONST_IV.getBytes(CONST_ENCODING);;
			
			//call private function
			arbtOutput = Encrypt(arbtInput, arbtKey, arbtIV);
			
			if(arbtOutput == null) {
				return null;
			}
			
			//Convert output to base64 string
			sOutput = Base64.getEncoder().encodeToString(arbtOutput);
			
			return sOutput; //output
			
		}catch (UnsupportedEncodingException ex) { //exception from UTF-8
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (Exception ex){
			m_objErrorInfo = ex.getMessage(); //error info
		} 
		
		return null; //fail
	}
	
	//public function
	public byte[] Encrypt(byte[] arbtInput) {
		byte[] byteKey = null; //input
		byte[] byteIV = null; //input
		
		try {
			if(arbtInput == null || arbtInput.length <= 0) {
				m_objErrorInfo = "Encrypt() public function: Invalid (arbtInput) array of input data";
				return null;
			}
			
			byteKey = CONST_KEY.getBytes(CONST_ENCODING);
			byteIV = CONST_IV.getBytes(CONST_ENCODING);
			
			//call private function
			return Encrypt(arbtInput, byteKey, byteIV);

		}catch (UnsupportedEncodingException ex) { //exception from UTF-8
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (Exception ex){
			m_objErrorInfo = ex.getMessage(); //error info
		} 
		
		return null; //fail
	}

	//private function: AES-128/CBC/PKCS5Padding decrypt array of bytes
	private byte[] Decrypt(byte[] arbtInput, byte[] arbtKey, byte[] arbtIV) {
		Cipher objCipher = null;
		byte[] arbtResult = null;
		byte[] arbtRIV = null;
		byte[] arbtRKey = null;
		
		try {
			if(arbtInput == null || arbtInput.length <=0) { //input string
				m_objErrorInfo = "Decrypt() private function: Invalid (arbtInput) array of input data";
				return null; //error
			}
			
			if(arbtKey == null || arbtKey.length <=0) {
				m_objErrorInfo = "Decrypt() private function: Invalid (arbtKey) array of input key";
				return null; //error
			}
			if(arbtIV == null || arbtIV.length <=0) {
				m_objErrorInfo = "Decrypt() private function: Invalid (arbtIV) array of input IV";
				return null; //error
			}
			
			objCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			//key and IV are fitted to 16 bytes
			arbtRKey = resizeByteArray(arbtKey, CONST_AES_KEYSIZE );
			if(arbtRKey == null) {
				return null;
			}
			
			arbtRIV = resizeByteArray(arbtIV, CONST_AES_IVSIZE );
			if(arbtRIV == null) {
				return null;
			}
			
			SecretKeySpec keySpec = new SecretKeySpec(arbtRKey, "AES");
            		
			IvParameterSpec ivSpec = new IvParameterSpec(arbtRIV);
		
			//cipher Decrypt mode
			objCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			//result in bytes array
			arbtResult = objCipher.doFinal(arbtInput);
			return arbtResult;
			
		} catch (NullPointerException ex){
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (NoSuchAlgorithmException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (NoSuchPaddingException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (InvalidAlgorithmParameterException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (InvalidKeyException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (AEADBadTagException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (BadPaddingException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (IllegalStateException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (IllegalBlockSizeException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (Exception ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		}
		 
		return null; //fail
	}
	
	//private function: AES-128/CBC/PKCS5Padding encrypt array of bytes
	private byte[] Encrypt(byte[] arbtInput, byte[] arbtKey, byte[] arbtIV) {
		Cipher objCipher = null;
		byte[] arbtResult = null;
		byte[] arbtRIV = null;
		byte[] arbtRKey = null;
		
		try {
			if(arbtInput == null) { //input string
				m_objErrorInfo = "Encrypt() private function: Invalid (arbtInput) array of input data";
				return null; //error
			}
			
			if(arbtKey == null || arbtKey.length <=0) {
				m_objErrorInfo = "Encrypt() private function: Invalid (arbtKey) array of input key";
				return null; //error
			}
			if(arbtIV == null || arbtIV.length <=0) {
				m_objErrorInfo = "Encrypt() private function: Invalid (arbtIV) array of input IV";
				return null; //error
			}
			
			objCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			//key and IV are fitted to 16 bytes
			arbtRKey = resizeByteArray(arbtKey, CONST_AES_KEYSIZE );
			if(arbtRKey == null)
			{
				return null;
			}
			
			arbtRIV = resizeByteArray(arbtIV, CONST_AES_IVSIZE );
			if(arbtRIV == null)
			{
				return null;
			}
			
			SecretKeySpec keySpec = new SecretKeySpec(arbtRKey, "AES");
            		
			IvParameterSpec ivSpec = new IvParameterSpec(arbtRIV);
		
			//cipher encrypt mode
			objCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			//result in bytes array
			arbtResult = objCipher.doFinal(arbtInput);
			return arbtResult;
			
		} catch (NullPointerException ex){
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (NoSuchAlgorithmException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (NoSuchPaddingException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (InvalidAlgorithmParameterException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (InvalidKeyException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (AEADBadTagException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (BadPaddingException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (IllegalStateException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (IllegalBlockSizeException ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		} catch (Exception ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		}
		
		return null; //fail
	}
	
	// Fits the input to nSizeInByte / 8 bytes: shorter input is zero-padded, longer input is XOR-folded
	private byte[] resizeByteArray(final byte[] arbtInput, final int nSizeInByte) {
		int nPos = 0;
		byte[] arbtNewBytes = null;
		try {
			if (arbtInput == null || arbtInput.length <= 0) {
				m_objErrorInfo = "resizeByteArray(): Invalid (arbtInput) array of input data";
				return null;
			}
			if(nSizeInByte<=0) {
				m_objErrorInfo = "resizeByteArray(): Invalid (nSizeInByte) size of array in byte";
				return null;
			}
			
			int nSizeInBit = nSizeInByte / 8;
			arbtNewBytes = new byte[nSizeInBit]; //output array

			if (arbtInput.length <= nSizeInBit) { //copy the input to output array
				for (int nLoop = 0; nLoop < arbtInput.length; nLoop++) {
					arbtNewBytes[nLoop] = arbtInput[nLoop];
				}

			} else {
				nPos = 0;
				for (int nLoop = 0; nLoop < arbtInput.length; nLoop++) {
					arbtNewBytes[nPos++] ^= arbtInput[nLoop];

					if (nPos >= arbtNewBytes.length) {
						nPos = 0;
					}
				}
			}

			return arbtNewBytes;
		} catch (Exception ex) {
			m_objErrorInfo = ex.getMessage(); //error info
		}
		return null;
	}	
}
