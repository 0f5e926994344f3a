/*
 * Uses reflection to put one folder first among a class loader's native library directories. It
 * then rebuilds the path elements from the directory list it has just written, so the two steps
 * must run in that order. The private helpers find a field or method by walking up the class
 * hierarchy.
 */
package com.pelvitec.movie.hotfix.tk.so;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Puts a folder of native libraries in front of the library path of a dex class loader, so that
 * System.loadLibrary finds the libraries installed there.
 */
public final class TinkerLoadLibrary {

    private TinkerLoadLibrary() {
    }

    /**
     * Throws when the loader holds no dex path list (a loader that does not load the app's dex).
     */
    public static void installNativeLibraryPath(ClassLoader classLoader, File folder) throws Throwable {
        if (folder == null || !folder.exists()) {
            throw new IllegalArgumentException("no library folder: " + folder);
        }
        Object pathList = field(classLoader, "pathList").get(classLoader);
        Field dirsField = field(pathList, "nativeLibraryDirectories");
        List<File> dirs = new ArrayList<>((Collection<File>) dirsField.get(pathList));
        // File.equals compares paths, so a folder that is already listed moves to the front
        // instead of appearing twice: [/a, F, /b] becomes [F, /a, /b].
        dirs.remove(folder);
        dirs.add(0, folder);
        dirsField.set(pathList, dirs);

        List<File> all = new ArrayList<>(dirs);
        all.addAll((Collection<File>) field(pathList, "systemNativeLibraryDirectories").get(pathList));
        Method make = method(pathList, "makePathElements", List.class);
        // Called with a null target, so makePathElements has to be static. The app directories
        // come before the system ones in the list it gets.
        Object elements = make.invoke(null, all);
        field(pathList, "nativeLibraryPathElements").set(pathList, elements);
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // Checks the class and then each superclass, so a private field declared by a parent class
        // is found too.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name + " in " + target.getClass());
    }

    private static Method method(Object target, String name, Class<?>... types) throws NoSuchMethodException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name + " in " + target.getClass());
    }
}
