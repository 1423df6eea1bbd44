/*
 * Carries licence state; a new instance starts in demo mode with owner "DEMO" until a reader sets
 * both fields.
 */
package cz.dradelin.common.lic;

public class LicenceDto {

	private boolean demo = true;
	private String licenceOwner = "DEMO";

	public boolean isDemo() {
		return demo;
	}

	public void setDemo(boolean demo) {
		this.demo = demo;
	}


	public String getLicenceOwner() {
		return licenceOwner;
	}

	public void setLicenceOwner(String licenceOwner) {
		this.licenceOwner = licenceOwner;
	}
}
