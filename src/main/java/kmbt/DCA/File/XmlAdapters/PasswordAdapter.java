/*
 * Passes the password field through CipherManager, decrypting the stored text on read and
 * encrypting the program's value on write, with a new CipherManager built for each call.
 */
package kmbt.DCA.File.XmlAdapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import kmbt.DCA.Utility.CipherManager;

//PASSWORD
/**
 * Implements the adapter class to marshal/unmarshal the password tag in the profile:
 * it will manage encryption and decryption of password data
 * */
public class PasswordAdapter extends XmlAdapter<String, String>
{
	private final Object m_Lock = new Object(); 							//For thread management
	
	/**
	 * Read password data: decrypts the data read from the profile
	 * @param v: The textual string containing the password data
	 * @return The textual string of password data to be used by the program
	 * @throws Exception
	 * */
	@Override
	public String unmarshal(String v) throws Exception 
	{
		synchronized (m_Lock) 
		{
			// Null or empty Xml text returns an empty string directly, without calling Decrypt.
			if ((v==null) || (v.isEmpty()))
				return "";
			else{
				//Gets the decrypted string
				CipherManager objCipherMgr = new CipherManager();
				return objCipherMgr.Decrypt(v);
			}
		}
	}

	/**
	 * Encrypt password data string to be written to profile
	 * @param v: The password string to be written in Xml
	 * @return The encrypted string containing the password
	 * @throws Exception
	 * */
	@Override
	public String marshal(String v) throws Exception
	{
		synchronized (m_Lock) 
		{
			//Create the string to be encrypted
			String sTmp = v;
			// Null is replaced by an empty string so Encrypt always receives a non-null value;
			// unlike unmarshal, an empty value is still passed to the cipher.
			if (sTmp == null)
				sTmp="";
			//Gets the encrypted string
			CipherManager objCipherMgr = new CipherManager();
			return objCipherMgr.Encrypt(sTmp);
		}
	}

}
