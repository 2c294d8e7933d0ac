package zct.hsgd.component.protocol.winretailsr.model;

/**
 * One entry of the team's partnerInfoList. Nothing in this tree reads its fields.
 */
public class SrTeamInfo {
}
