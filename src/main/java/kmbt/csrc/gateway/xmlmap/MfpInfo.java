/*
 * Device account name and password, stored as the XML elements MfpAccont and MfpPassword, with
 * plain getters and setters; neither field has a default, so a missing element leaves it null.
 */
package kmbt.csrc.gateway.xmlmap;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class MfpInfo {
	@XmlElement(name = "MfpAccont")
	String mfpaccont;
	@XmlElement(name = "MfpPassword")
	String mfppassword;

	public String getMfpaccont() {
		return mfpaccont;
	}

	public void setMfpaccont(String mfpaccont) {
		this.mfpaccont = mfpaccont;
	}

	public String getMfppassword() {
		return mfppassword;
	}

	public void setMfppassword(String mfppassword) {
		this.mfppassword = mfppassword;
	}

}
