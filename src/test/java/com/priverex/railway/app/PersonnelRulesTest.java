package com.priverex.railway.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.priverex.railway.app.ui.activity.FaceRecognitionActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.StatisticsActivity;
import com.priverex.railway.app.util.BitmapUtil;
import com.priverex.railway.app.util.IdCardUtil;
import com.priverex.railway.app.weight.sidebar.PinyinComparator;
import com.priverex.railway.app.weight.sidebar.PinyinUtils;
import com.priverex.railway.app.weight.sidebar.SortAdapter;
import com.priverex.railway.app.weight.sidebar.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 人员模块依赖的规则：拼音排序与字母分组、身份证号打码、人脸识别的压缩与失败分支
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonnelRulesTest {

    @Test
    public void pinyinSortAndLetterGrouping() {
        assertEquals("zhangwei", PinyinUtils.getPingYin("张伟"));
        assertEquals("lujing", PinyinUtils.getPingYin("吕静"));   // 不带声调
        assertEquals("Tom1hao", PinyinUtils.getPingYin("Tom1号"));

        // "@" 最前，"#"（非字母开头）最后，其余按字母；同一字母保持原顺序
        List<SortModel<Object>> list = new ArrayList<>();
        for (String s : new String[]{"#:1号", "Z:张伟", "C:陈静", "@:管理员", "Z:赵磊", "W:王强"}) {
            SortModel<Object> m = new SortModel<>();
            m.setLetters(s.substring(0, 1));
            m.setName(s.substring(2));
            list.add(m);
        }
        Collections.sort(list, new PinyinComparator());
        List<String> names = new ArrayList<>();
        for (SortModel<Object> m : list) {
            names.add(m.getName());
        }
        assertEquals("[管理员, 陈静, 王强, 张伟, 赵磊, 1号]", names.toString());

        // 字母条：跳到该字母的第一个人，没有这个字母时不动
        SortAdapter adapter = new SortAdapter(RuntimeEnvironment.getApplication(), list);
        assertEquals(3, adapter.getPositionForSection('Z'));
        assertEquals(5, adapter.getPositionForSection('#'));
        assertEquals(-1, adapter.getPositionForSection('Q'));
    }

    /** 首页的工区人数卡片：人员统计预选该工区 */
    @Test
    public void homeCardOpensStatisticsOfItsWorkArea() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        RecyclerView cards = home.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 4));
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        assertTrue(TestSupport.waitFor(() -> PersonnelJobsTest.row(cards, "2标一工区") != null));
        PersonnelJobsTest.row(cards, "2标一工区").performClick();
        StatisticsActivity st = TestSupport.openNext(home, StatisticsActivity.class);
        assertTrue(TestSupport.waitFor(() -> "3人".equals(PersonnelJobsTest.text(st, R.id.tv_people_count))));
        assertEquals("2", PersonnelJobsTest.text(st, R.id.tv_people_current));
        assertEquals("2标一工区", PersonnelJobsTest.text(st, R.id.tv_option2));
    }

    @Test
    public void idCardMaskedInThePersonsFile() {
        assertEquals("43072119******151X", IdCardUtil.getIdCardInfoSixGone("43072119780423151X"));
        assertEquals("43072******2231", IdCardUtil.getIdCardInfoSixGone("430722850312231"));   // 15 位旧证
        assertEquals("123456789", IdCardUtil.getIdCardInfoSixGone("123456789"));             // 太短不打码
        assertEquals("", IdCardUtil.getIdCardInfoSixGone(""));
        assertEquals("", IdCardUtil.getIdCardInfoSixGone(null));
    }

    /** 上传前的压缩：不超过 200KB；对自己压出的 JPEG 再解码压缩得到同样的字节（后台替代品按字节比对人脸照片靠的就是这一点） */
    @Test
    public void faceUploadCompression() throws Exception {
        Random random = new Random(7);
        int[] pixels = new int[600 * 600];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        File noisy = File.createTempFile("face", ".jpg");
        BitmapUtil.qualityCompress(Bitmap.createBitmap(pixels, 600, 600, Bitmap.Config.ARGB_8888), noisy);
        assertTrue(noisy.length() + " bytes", noisy.length() > 0 && noisy.length() <= 200 * 1024);

        File photo = File.createTempFile("face", ".jpg");
        BitmapUtil.qualityCompress(Bitmap.createBitmap(new int[]{0xff3ca03c, 0xff3ca03c, 0xff3ca03c, 0xff3ca03c}, 2, 2,
                Bitmap.Config.ARGB_8888), photo);
        byte[] first = Files.readAllBytes(photo.toPath());
        File again = File.createTempFile("face", ".jpg");
        BitmapUtil.qualityCompress(BitmapFactory.decodeByteArray(first, 0, first.length), again);
        assertArrayEquals(first, Files.readAllBytes(again.toPath()));
    }

    @Test
    public void unknownFaceShowsTheServersMessage() throws Exception {
        FaceRecognitionActivity face = PersonnelJobsTest.openFaceCheck();
        PersonnelJobsTest.takePicture(face, "http://203.0.113.10/img/p6.jpg");   // 赵磊：1标的人，不在 2标的人脸库
        assertTrue(TestSupport.waitFor(() -> ShadowToast.showedToast("未识别到该人员，请重新拍照")));
        assertEquals("暂无该人员信息", ShadowToast.getTextOfLatestToast());
        // 最后启动的仍是相机，没有打开人员信息
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(face).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraPermissionDenied() throws Exception {
        FaceRecognitionActivity face = PersonnelJobsTest.openFaceCheck();
        TestSupport.click(face.findViewById(R.id.btn_check));
        String[] asked = shadowOf(face).getLastRequestedPermission().requestedPermissions;
        face.onRequestPermissionsResult(shadowOf(face).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.CAMERA, asked[2]);
        assertEquals("请在设置中开启相关权限", ShadowToast.getTextOfLatestToast());
        // 最后启动的是权限申请，没有打开相机
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(face).getNextStartedActivityForResult().intent.getAction());
    }
}
