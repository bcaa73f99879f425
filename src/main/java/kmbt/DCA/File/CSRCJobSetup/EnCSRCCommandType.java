/*
 * Lists the CSRC command kinds and maps each one to the numeric string JAXB uses in XML.
 */
package kmbt.DCA.File.CSRCJobSetup;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCSRCCommandType {
    @XmlEnumValue("0") Restart,
    @XmlEnumValue("1") Update,
    @XmlEnumValue("2") UpdateDCAOpenJDK,
    @XmlEnumValue("3") UpdateJava;
}
