package com.bridetor.nxybank;

import android.app.Activity;

import com.bridetor.nxybank.app.SplashActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.LoginEndpoints;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric against the stand-in bank server and drives it from the command
 * line, printing each screen it reaches (not part of the plain test run):
 * mvn -B test -Dtest=AppLauncher [-Dstart=com.bridetor.nxybank.app.SomeActivity]
 *     -Dsteps="tap:text;type:idName=text;typeSms:idName;typeCaptcha:idName;tapId:idName;pick:idName=row;touch:idName=row;
 *     pickDate:text=yyyy-MM-dd;pickContact:number;back;wait:millis;confirmQr:pin;open:class"
 *     [-Dlogin=loginName/password] [-Dlocation=latitude,longitude]
 * Without -Dstart the app starts as Android launches it, from SplashActivity through the guide to
 * the main screen (AppDriver.start()); with -Dlogin, start's entry in the main menu and the login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device: decoded images report their size and density
public class AppLauncher {
    @Test
    public void run() throws Exception {
        Class<? extends Activity> first = Class.forName(System.getProperty("start", SplashActivity.class.getName())).asSubclass(Activity.class);
        AppDriver.configure();
        // -Dlocation=latitude,longitude: the phone's location fix (the branch finder's).
        String[] location = System.getProperty("location", "").split(",");
        if (location.length == 2) {
            AppDriver.setLocation(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
        }
        // -Dlogin=name/password: first the app's login, as first's menu entry asks for it.
        String[] login = System.getProperty("login", "").split("/", 2);
        AppDriver app = login.length == 2 ? AppDriver.openLogin(first).logIn(login[0], login[1])
                : first == SplashActivity.class ? AppDriver.start() : AppDriver.open(first).settle();
        System.out.println(app.screen());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] kv = step.split(":", 2);
            String arg = kv.length > 1 ? kv[1] : "";
            String[] pair = arg.split("=", 2);
            System.out.println("-> " + step);
            switch (kv[0]) {
                case "tap": app.tap(arg); break;
                case "tapId": app.tapId(arg); break;
                case "type": app.type(pair[0], pair.length > 1 ? pair[1] : ""); break;
                // Types the SMS code that the stand-in server sent last into the field.
                case "typeSms": app.type(arg, BankServer.lastSmsCode()); break;
                // Types the code of the captcha picture that the server drew last for this session
                // (the login's VerifyImage4Ipad or 农信银快汇's generateImage.do).
                case "typeCaptcha": app.type(arg, LoginEndpoints.lastPicture(BankServer.sessions().find(AppConfig.sessionToken))); break;
                case "pick": app.pick(pair[0], Integer.parseInt(pair[1])); break;
                // A finger down and up on the row (the payee picker hands the payee back on the touch).
                case "touch": app.touch(pair[0], Integer.parseInt(pair[1])); break;
                // Taps the date field or button that shows the text and sets yyyy-MM-dd in its date picker.
                case "pickDate": {
                    String[] day = pair[1].split("-");
                    app.pickDate(pair[0], Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]));
                    break;
                }
                // Answers the phone's contacts picker that the screen opened with a contact of this number.
                case "pickContact": app.pickContact(arg); break;
                case "back": app.back(); break;
                case "wait": app.advance(Long.parseLong(arg)); break;
                // The customer's V盾 phone confirms the QR code shown now (the server's step; see
                // SigningEndpoints.confirmOnOtherDevice), with the V盾 PIN given.
                case "confirmQr": SigningEndpoints.confirmOnOtherDevice(SigningEndpoints.waitingFlowNo(), arg); break;
                // A screen that nothing in the app starts (e.g. the QR switch, QRcodeSettingActivity),
                // opened over the current one.
                case "open": app.current().startActivity(new android.content.Intent(app.current(), Class.forName(arg))); app.settle(); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println(app.screen());
        }
    }
}
