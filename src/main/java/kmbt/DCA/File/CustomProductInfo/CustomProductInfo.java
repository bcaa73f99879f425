/*
 * JAXB root element CustomProductInfo holding a single ProductInfo child, which JAXB reads and
 * writes through the getter and setter below.
 */
package kmbt.DCA.File.CustomProductInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"productInfo"})
@XmlRootElement(name="CustomProductInfo")
public class CustomProductInfo {
	private ProductInfo m_objProductInfo;

	// Starts with a ProductInfo from that class's own constructor, so an instance that is never
	// filled from XML still carries the built-in product names.
	public CustomProductInfo() {
		m_objProductInfo = new ProductInfo();
	}

	@XmlElement(name="ProductInfo")
	public ProductInfo getProductInfo() {
		return m_objProductInfo;
	}

	public void setProductInfo(ProductInfo objProductInfo) {
		this.m_objProductInfo = objProductInfo;
	}
}
