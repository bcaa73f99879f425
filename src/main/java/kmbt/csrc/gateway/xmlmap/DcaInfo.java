package kmbt.csrc.gateway.xmlmap;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Root XML element DCAInfo, holding one GatewayInfo element mapped to GatewayServerConfig; the
 * field starts as a new default instance, so a document without that element still yields non-null
 * settings.
 */
@XmlRootElement(name = "DCAInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class DcaInfo {

	@XmlElement(name = "GatewayInfo")
	GatewayServerConfig gateWayInfo = new GatewayServerConfig();

	public GatewayServerConfig getGateWayInfo() {
		return gateWayInfo;
	}

	public void setGateWayInfo(GatewayServerConfig gateWayInfo) {
		this.gateWayInfo = gateWayInfo;
	}
}
