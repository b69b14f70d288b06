package com.bridetor.nxybank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.accoutinquiry.AccountInquiryActivity;
import com.bridetor.nxybank.app.login.LoginActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.common.config.CodeTables;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Splash up to the guide of a first start, with the bank's newest version set to this one. */
    private static AppDriver firstStart(String newestVersion, String forced) throws Exception {
        AppDriver app = AppDriver.open(SplashActivity.class);
        BankServer.state().appVersion().put("versionId", newestVersion).put("forced", forced);
        return app.settle();
    }

    private static boolean favourite(AppDriver app, String title) {
        for (Map<String, Object> item : ((MainActivity) app.current()).selectedItems) {
            if (title.equals(item.get("title"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstStartGoesThroughTheGuideAndALaterStartSkipsIt() throws Exception {
        AppDriver app = firstStart("1.0", "0");
        assertTrue(app.screen(), app.current() instanceof GuideViewActivity);
        assertEquals(View.GONE, app.find("bt_one").getVisibility());
        ((ViewPager) app.find("guidePages")).setCurrentItem(2);
        app.settle().tap("立即体验");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertTrue(app.texts().contains("欢迎使用手机银行"));
        // The start's copy of the log stays in the app's own files folder.
        assertTrue(new File(app.current().getFilesDir(), "nxy/log.txt").exists());

        app = AppDriver.open(SplashActivity.class).settle();
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    @Test
    public void optionalUpdateCanBeSkippedAndForcedUpdateDownloadsThePackage() throws Exception {
        AppDriver app = firstStart("1.1", "0");
        ((ViewPager) app.find("guidePages")).setCurrentItem(2);
        app.settle().tap("立即体验");
        assertTrue(app.screen(), app.texts().contains("服务器最新版本为：v1.1"));
        app.tap("否");
        assertTrue(app.screen(), app.current() instanceof MainActivity);

        app = firstStart("2.0", "1");
        assertTrue(app.screen(), app.current() instanceof FlashActivity);
        assertFalse(app.texts().contains("否"));
        app.tap("确认");
        Intent install = app.outside().get(app.outside().size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("2.0", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), "UTF-8"));
        }
        Files.delete(apk.toPath());
    }

    @Test
    public void mainScreenShowsTheBranchBannersAndItsMenuOpensJobsThroughTheLogin() {
        AppDriver app = AppDriver.start();
        MainActivity main = (MainActivity) app.current();
        assertEquals(2, main.homeViews.size());
        assertEquals(2, main.pageDots.size());

        app = AppDriver.openLogin(AccountInquiryActivity.class);
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        assertEquals(AccountInquiryActivity.class, CodeTables.getCallbackClass());
        app.logIn("zhangsan", "abc123");
        assertTrue(app.screen(), app.current() instanceof AccountInquiryActivity);
    }

    @Test
    public void favouritesAreChosenInSetActivityKeptOverLogoutAndDroppedOnANewVersion() throws Exception {
        AppDriver app = AppDriver.start().menu("添加/删除").logIn("zhangsan", "abc123");
        assertTrue(app.screen(), app.current() instanceof SetActivity);
        app.tap("转账查询").tap("账户查询").back();
        assertTrue(favourite(app, "转账查询"));
        assertFalse(favourite(app, "账户查询"));

        app.menu("注销").tap("是");
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        assertFalse(CodeTables.getDebugMode());
        app = AppDriver.open(SplashActivity.class).settle();
        assertTrue(favourite(app, "转账查询"));

        new com.bridetor.nxybank.app.qrcode.PreferenceStore(app.current()).putValue("verCdoe", "0.9");
        app = AppDriver.open(SplashActivity.class).settle();
        assertFalse(favourite(app, "转账查询"));
        assertTrue(favourite(app, "账户查询"));
    }

    @Test
    public void rootedPhoneIsWarnedAndGoesOnOnlyWhenTheUserSaysSo() {
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        AppDriver app = AppDriver.start();
        assertTrue(app.screen(), app.current() instanceof FlashActivity);
        assertTrue(app.texts().contains("该手机已经root，交易有风险，是否继续？"));
        app.tap("继续");
        assertTrue(app.screen(), app.current() instanceof MainActivity);

        app = AppDriver.open(SplashActivity.class).settle().tap("退出");
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        assertTrue(app.current() == null);
    }
}
