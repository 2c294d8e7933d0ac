/*
 * Builds a document container from a one-field form definition whose only item is of type P, and
 * adds one photo path to that field's photo view. It then saves the result and checks the same
 * field in two ways. The stored draft keeps the raw photo path, while getValues(true) reports the
 * zip name in that item's itemvalue.
 */
package zct.hsgd.wincrm.frame.document;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.wincrm.R;

/** A document form's draft, as leaving the form saves it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentContainerTest {

    @Test
    public void aDraftKeepsTheTakenPhotosPathsWhileTheUploadNamesTheZip() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentContainer container = new DocumentContainer(activity);
        // The owner activity is set on the container before the form is loaded into it.
        container.setOwnerActivity(activity);
        container.lsetDocumentForm(G394DocumentForm.getInstance(
                "{\"acvtcode\":\"d1\",\"params\":[{\"itemname\":\"shop\",\"itemtype\":\"P\",\"itemlen\":\"3\"}]}"));
        ((DocumentPhotoView) ((LinearLayout) container.findViewById(R.id.document_container)).getChildAt(0))
                .addPhoto("/sdcard/photo1.jpg", null);

        container.saveResult();
        // The draft is stored under WinBase's group string followed by the form's acvtcode d1, so
        // each form code has its own entry.
        JSONObject draft = new JSONObject(WinBaseShared.getShared(activity, WinBase.getGroupString() + "d1"));
        assertEquals("/sdcard/photo1.jpg", draft.getJSONArray("data").getJSONObject(0).getJSONArray("data").get(0));
        // The outer data array holds one object per form item, and its own data array holds that
        // item's photo paths.
        assertEquals("documentFile.zip", container.getValues(true).getJSONArray("data").getJSONObject(0).get("itemvalue"));
    }
}
