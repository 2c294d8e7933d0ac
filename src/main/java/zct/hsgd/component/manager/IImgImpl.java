/*
 * Extends IBaseImpl with a success report carrying M898Response lists, plus two string constants
 * for get and upload.
 */
package zct.hsgd.component.manager;

import java.util.List;

import zct.hsgd.component.protocol.datamodle.M898Response;

public interface IImgImpl extends IBaseImpl {

	String IIMG_GET = "imgget";
	String IIMG_UPLOAD = "imgupload";

	void showImgsSuccess(String type, String imgType, List<M898Response> responseList);

}
