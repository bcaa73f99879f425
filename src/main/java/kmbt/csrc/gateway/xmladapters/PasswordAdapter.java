/*
 * JAXB adapter that writes a string to XML as encrypted Base64 text and decrypts it back when
 * reading, using a new CipherManager on each call; a lock held by each adapter instance lets only
 * one call on that instance run at a time.
 */
package kmbt.csrc.gateway.xmladapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

public class PasswordAdapter extends XmlAdapter<String, String> {
	private final Object m_Lock = new Object();
	@Override
	public String unmarshal(String v) throws Exception {
        synchronized (m_Lock) {
            if (v == null || v.isEmpty())
            {
                return "";
            }
            CipherManager objCipherMgr = new CipherManager();
            return objCipherMgr.Decrypt(v);
        }
	}

	@Override
	public String marshal(String v) throws Exception {
        synchronized (m_Lock) {
            String sTmp = v;
            // A null value is encrypted as an empty string, so it reads back as "" rather than
            // null.
            if (sTmp == null)
            {
                sTmp = "";
            }
            CipherManager objCipherMgr = new CipherManager();
            return objCipherMgr.Encrypt(sTmp);
        }
	}
}
