/*
 * Collects the extra IDs that device registration needs: customer, department, service office, SE,
 * sales office and device-name prefix. Each is a separate bound object, written in propOrder
 * sequence under its own element name, such as CustomerID or SEID. Nothing is created by default,
 * so every getter may return null.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * DCAが装置を登録する際に必要な追加情報をまとめたもの
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"customer","department","serviceOffice","SE","salesOffice","deviceNamePrefix"})
public class DeviceRegistInformation{
    // The element names differ from the property names: Customer is written as CustomerID and
    // Department as DepartmentID, while propOrder uses the property names.
    private Customer m_objCustomer;
    private Department m_objDepartment;
    // ServiceOffice and SalesOffice are written as ServiceOfficeID and SalesOfficeID.
    private ServiceOffice m_objServiceOffice;
    // This is written as the SEID element, while propOrder refers to it as SE.
    private SE m_objSE;
    private SalesOffice m_objSalesOffice;
    // This is bound to the element name DeviceNamePrefx, so the XML must use that exact name for
    // this value to be read back; the inner class then binds DeviceName.
    private DeviceNamePrefix m_objDeviceNamePrefix;

    /**
     * 装置登録の際に必要になる追加情報を取得する
     * @return 装置登録の際に必要になる追加情報
     */
    @XmlElement(name="CustomerID")
    public Customer getCustomer(){return m_objCustomer;}
    /**
     * 装置登録の際に必要になる追加情報を設定する
     * @param objCustomer 装置登録の際に必要になる追加情報
     */
    public void setCustomer(Customer objCustomer){m_objCustomer=objCustomer;}
    /**
     * 装置登録の際に必要になる追加情報を取得する
     * @return 装置登録の際に必要になる追加情報
     */
    @XmlElement(name="DepartmentID")
    public Department getDepartment(){return m_objDepartment;}
    /**
     * 装置登録の際に必要になる追加情報を設定する
     * @param objDepartment 装置登録の際に必要になる追加情報
     */
    public void setDepartment(Department objDepartment){m_objDepartment=objDepartment;}
    /**
     * 装置登録の際に必要になる追加情報を取得する
     * @return 装置登録の際に必要になる追加情報
     */
    @XmlElement(name="ServiceOfficeID")
    public ServiceOffice getServiceOffice(){return m_objServiceOffice;}
    /**
     * 装置登録の際に必要になる追加情報を設定する
     * @param objServiceOffice 装置登録の際に必要になる追加情報
     */
    public void setServiceOffice(ServiceOffice objServiceOffice){m_objServiceOffice=objServiceOffice;}
    /**
     * 装置登録の際に必要になる追加情報を取得する
     * @return 装置登録の際に必要になる追加情報
     */
    @XmlElement(name="SEID")
    public SE getSE(){return m_objSE;}
    /**
     * 装置登録の際に必要になる追加情報を設定する
     * @param objSE 装置登録の際に必要になる追加情報
     */
    public void setSE(SE objSE){m_objSE=objSE;}
    /**
     * 装置登録の際に必要になる追加情報を取得する
     * @return 装置登録の際に必要になる追加情報
     */
    @XmlElement(name="SalesOfficeID")
    public SalesOffice getSalesOffice(){return m_objSalesOffice;}
    /**
     * 装置登録の際に必要になる追加情報を設定する
     * @param objSalesOffice 装置登録の際に必要になる追加情報
     */
    public void setSalesOffice(SalesOffice objSalesOffice){m_objSalesOffice=objSalesOffice;}
    /**
     * 装置登録の際に必要になる追加情報を取得する
     * @return 装置登録の際に必要になる追加情報
     */
    @XmlElement(name="DeviceNamePrefx")
    public DeviceNamePrefix getDeviceNamePrefix(){return m_objDeviceNamePrefix;}
    /**
     * 装置登録の際に必要になる追加情報を設定する
     * @param objDeviceNamePrefix 装置登録の際に必要になる追加情報
     */
    public void setDeviceNamePrefix(DeviceNamePrefix objDeviceNamePrefix){m_objDeviceNamePrefix=objDeviceNamePrefix;}
}
