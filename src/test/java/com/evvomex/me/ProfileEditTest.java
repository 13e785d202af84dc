/*
 * Edits personal data end to end: the name, a gender picked from a dialog and an avatar delivered
 * through PictureSelector's result listener, then saves. The form is reached through the Me tab,
 * and its data binding gives direct access to the name field and the form model. Edits start only
 * after the server's detail has replaced the cached user in the model. Success means the local
 * user has the new name and the server's user detail holds the name, the gender and an uploaded
 * avatar path.
 */
package com.evvomex.me;

import static org.junit.Assert.assertTrue;
import static testing.Backend.open;

import app.config2.UserManager;
import com.evvomex.study.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import testing.AppRunner;
import testing.Backend;
import testing.SignIn;

@RunWith(AppRunner.class)
public class ProfileEditTest {

    @Test
    public void personalDataSavesNameGenderAndAnUploadedAvatar() throws Exception {
        String id = SignIn.asNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.person_data).performClick();
        com.evvomex.me.activity.PersonalDataActivity data = open(com.evvomex.me.activity.PersonalDataActivity.class);
        // The binding is looked up from a view inside the form, which gives the test the name
        // field and mDateModel directly.
        app.me.databinding.PersonalInfoBinding form = androidx.databinding.DataBindingUtil.findBinding(data.findViewById(R.id.ll_head));
        Backend.until(() -> Backend.texts(data).contains(UserManager.INSTANCE.currentUser().getPhone()));
        // The form starts from the cached account and takes the server's detail when it comes: edits wait for that.
        Backend.until(() -> form.mDateModel.getUserDetail().getValue() != UserManager.INSTANCE.currentUser());
        form.nameEdit.setText("小明");
        data.findViewById(R.id.btn_gendeer_select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_female).performClick();

        // The picker hands back a local image, as PictureSelector does when the user picks one.
        data.findViewById(R.id.ll_head).performClick();
        // The picker's started intent is only taken off the queue; the picked image is fed in
        // further down instead.
        Backend.nextStarted();
        java.io.File image = java.io.File.createTempFile("head", ".png");
        // Only the four PNG signature bytes are written, enough for a file that starts like a PNG.
        java.nio.file.Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath(image.getPath());
        picked.setCompressPath(image.getPath());
        // Calls the picker's static result listener directly with the single image; this works
        // only after the head click has set that listener.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(picked));

        data.findViewById(R.id.btn_save).performClick();
        Backend.until(() -> "小明".equals(UserManager.INSTANCE.currentUser().getName()));
        String detail = Backend.get("user/detail?userId=" + id);
        assertTrue(detail, detail.contains("\"name\":\"小明\"") && detail.contains("\"gender\":\"女\""));
        // Only the server's /static/avatar/ path is checked, which shows an upload took place; the
        // exact file name is not.
        assertTrue(detail, detail.contains("/static/avatar/"));
    }
}
