package com.bridetor.nxybank.stub;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Finds the areas: the classes of this package named *Endpoints that implement Area
 * (CoreEndpoints, AccountEndpoints, TransferEndpoints ...), in name order, from the class path
 * directories or jars that hold this package. A new area is a new class; nothing else changes.
 */
final class AreaFinder {

    private static final String SUFFIX = "Endpoints.class";

    private AreaFinder() {
    }

    static List<Area> find() throws Exception {
        String pkg = AreaFinder.class.getPackage().getName();
        ClassLoader loader = AreaFinder.class.getClassLoader();
        Set<String> classNames = new TreeSet<String>();
        Enumeration<URL> roots = loader.getResources(pkg.replace('.', '/'));
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                listDirectory(root, pkg, classNames);
            } else if ("jar".equals(root.getProtocol())) {
                listJar(root, pkg, classNames);
            }
        }
        List<Area> areas = new ArrayList<Area>();
        for (String name : classNames) {
            Class<?> type = Class.forName(name, true, loader);
            if (Area.class.isAssignableFrom(type) && !type.isInterface()) {
                areas.add((Area) type.getDeclaredConstructor().newInstance());
            }
        }
        return areas;
    }

    private static void listDirectory(URL root, String pkg, Set<String> classNames)
            throws URISyntaxException {
        String[] files = new File(root.toURI()).list();
        for (String file : files == null ? new String[0] : files) {
            if (file.endsWith(SUFFIX) && file.indexOf('$') < 0) {
                classNames.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
            }
        }
    }

    private static void listJar(URL root, String pkg, Set<String> classNames) throws IOException {
        String prefix = pkg.replace('.', '/') + "/";
        JarURLConnection connection = (JarURLConnection) root.openConnection();
        connection.setUseCaches(false);
        try (JarFile jar = connection.getJarFile()) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement().getName();
                String file = entry.startsWith(prefix) ? entry.substring(prefix.length()) : "";
                if (file.endsWith(SUFFIX) && file.indexOf('/') < 0 && file.indexOf('$') < 0) {
                    classNames.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
    }
}
