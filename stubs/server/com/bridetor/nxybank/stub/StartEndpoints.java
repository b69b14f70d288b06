package com.bridetor.nxybank.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The main screen's banner list and images and the update package that the version check
 * offers (data: "banners" [{branchId, noticeNo, ipadImageUrl, title}] and "appVersion").
 */
public final class StartEndpoints implements Area {

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.open("ipadBannerPicRespond.do", (params, session) -> banners(state, params));
        endpoints.raw("ImageIpad", (query, session) -> bannerImage(state, query));
        String url = state.appVersion().optString("url", "");
        int path = url.indexOf("/perbank/");
        if (path >= 0) {
            endpoints.raw(url.substring(path + "/perbank/".length()), (query, session) -> updatePackage(state));
        }
    }

    /** {deviceType, branchId} -> ipadImage: the banners of the branch, {ipadImageUrl, noticeNo}. */
    static JSONObject banners(BankState state, Map<String, String> params) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject banner : branchBanners(state, params.get("branchId"))) {
            rows.put(new JSONObject().put("ipadImageUrl", banner.getString("ipadImageUrl"))
                    .put("noticeNo", banner.getString("noticeNo")));
        }
        JSONObject reply = Replies.ok();
        reply.put("ipadImage", rows);
        return reply;
    }

    /** GET ImageIpad?branchId=&noticeNo=&uploadFile= -> a plain PNG placeholder with the banner's title. */
    static RawEndpoint.Reply bannerImage(BankState state, Map<String, String> query) throws Exception {
        for (JSONObject banner : branchBanners(state, query.get("branchId"))) {
            if (banner.getString("noticeNo").equals(query.get("noticeNo"))
                    && banner.getString("ipadImageUrl").equals(query.get("uploadFile"))) {
                BufferedImage image = new BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(new Color(0x2a6ebb));
                g.fillRect(0, 0, 640, 240);
                g.setColor(Color.WHITE);
                g.drawString(banner.optString("title", banner.getString("noticeNo")), 40, 120);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return new RawEndpoint.Reply("image/png", png.toByteArray());
            }
        }
        throw new Refusal("1001", "没有该广告图：" + query);
    }

    /** The update package of appVersion: a zip holding the version it carries. */
    static RawEndpoint.Reply updatePackage(BankState state) throws Exception {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(state.appVersion().optString("versionId", "").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new RawEndpoint.Reply("application/vnd.android.package-archive", apk.toByteArray());
    }

    private static java.util.List<JSONObject> branchBanners(BankState state, String branchId) throws Exception {
        java.util.List<JSONObject> out = new java.util.ArrayList<JSONObject>();
        JSONArray all = state.collection("banners");
        for (int i = 0; i < all.length(); i++) {
            JSONObject banner = all.getJSONObject(i);
            if (banner.getString("branchId").equals(branchId)) {
                out.add(banner);
            }
        }
        return out;
    }
}
