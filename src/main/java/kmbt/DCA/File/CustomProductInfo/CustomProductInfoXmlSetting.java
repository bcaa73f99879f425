/*
 * Reads the custom product-info XML file at a path fixed when the object is built, and unmarshals
 * it with JAXB into a CustomProductInfo. A missing file is not an error. readFileData then returns
 * a default CustomProductInfo, whose ProductInfo holds the built-in names, so callers get a usable
 * object whether or not the file was ever written. A failure to parse or read the file gives null
 * instead.
 */
package kmbt.DCA.File.CustomProductInfo;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;

import kmbt.DCA.Common.ErrorInfo;

//****************************************************************************
/**
 * The setting values of Customize default setting values

*/
//****************************************************************************
public class CustomProductInfoXmlSetting {
	private String m_sCustomProductInfoFilePath;
	private ErrorInfo m_objErrorInfo;

	//****************************************************************************
	/**
	 * The method is getter of error information
	 * @return error information
	*/
	//****************************************************************************
	public ErrorInfo getErrorInfo(){
		return m_objErrorInfo;
	}

	//****************************************************************************
	/**
	 * the constructor
	 * @param sFilePath file path
	*/
	//****************************************************************************
	public CustomProductInfoXmlSetting(String sFilePath) {
		m_sCustomProductInfoFilePath = sFilePath;
	}

	//****************************************************************************
	/**
	 * The method is read a data information from configurtion xml file
	 * @return Product Infromation data
	*/
	//****************************************************************************
	public CustomProductInfo readFileData(){
		JAXBContext jaxbcontext = null;
		Unmarshaller objUnmarshaller = null;
		File file = null;
		CustomProductInfo objCustomProductInfo = null;

		try {
			file = new File(m_sCustomProductInfoFilePath);
			// Checking exists first lets an install with no custom file fall back to the defaults,
			// instead of the unmarshaller failing on a file that is not there.
			if (!file.exists()) {
				// custom file is not existed
				objCustomProductInfo = new CustomProductInfo();
				return objCustomProductInfo;
			}
			// A new JAXBContext is built on every call, and nothing is cached between reads.
			jaxbcontext = JAXBContext.newInstance(CustomProductInfo.class);
			objUnmarshaller = jaxbcontext.createUnmarshaller();
			objCustomProductInfo = (CustomProductInfo) objUnmarshaller.unmarshal(new File(m_sCustomProductInfoFilePath));
			if (objCustomProductInfo == null) {
				return objCustomProductInfo;
			}
		} catch (Exception ex) {
			// The exception is dropped and m_objErrorInfo is left untouched, so null is the only
			// sign of a failed read.
			objCustomProductInfo = null;
		}
		return objCustomProductInfo;
	}
}
