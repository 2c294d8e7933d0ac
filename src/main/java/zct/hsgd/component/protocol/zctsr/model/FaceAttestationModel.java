/*
 * Holds public fields for an id, identity id, access token and name.
 */
package zct.hsgd.component.protocol.zctsr.model;

public class FaceAttestationModel {
    public Long id;
    public String identityId;
    public String accessToken;
    public String name;
}
