/*
 * Copies the device log into a text file on a background thread. start2 spawns the thread, and run
 * appends a timestamped banner to nxy/log.txt under the given folder, then reads the one-shot
 * output of "logcat -d" and keeps only error and info lines. The file is opened in append mode, so
 * each app start adds another block after the previous ones.
 */
package com.bridetor.nxybank.app.more.sitequery;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogcatDumper implements Runnable {
	private boolean stopped = false;
	/** The app's own files folder, which other apps cannot read. */
	private final File directory;

	public LogcatDumper(File directory) {
		this.directory = directory;
	}
	
	public void start2(){
		new Thread(this).start();
	};
	
	public String getLogDirectory() {
		return directory.getPath();
	}

	public void run() {
		File dir = new File(getLogDirectory() + "/nxy/");
		// 检查目录是否存在，不存在创建目录
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File log = new File(getLogDirectory() + "/nxy/log.txt");

		FileOutputStream fos = null;
		Process process = null;
		BufferedReader reader = null;
		// Each kept line ends with the platform separator, while the banner uses embedded \n
		// breaks of its own.
		byte[] lineSeparator = System.getProperty("line.separator").getBytes();
		try {
			Date date = new Date();
			String dateString = "\n-----------------\n-----------------\n-----------------start app at "
					+ new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
							.format(date);
			fos = new FileOutputStream(log, true);
			fos.write(dateString.getBytes());
			fos.write(lineSeparator);
			process = Runtime.getRuntime().exec(
					new String[] { "logcat", "-d" });
			reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			while (!stopped) {
				String line = reader.readLine();
				if (line == null) {
					return;
				} else if (line.startsWith("E/") || line.startsWith("I/")) {
					fos.write(line.getBytes());
					fos.write(lineSeparator);
					fos.flush();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {

				}
			}
			if (process != null) {
				process.destroy();
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {

				}
			}
		}
	}
}
