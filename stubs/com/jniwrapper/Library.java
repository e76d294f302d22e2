/*
 * Replacement for Library of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sun.jna.NativeLibrary;

public class Library
{
   private final String name;
   private NativeLibrary library;

   /**
    * @param type not needed by JNA, which calls with the platform's C convention
    */
   public Library(String name, byte type)
   {
      this.name = name;
   }

   /**
    * Loads the file named by the library name, looked for under the loader's added paths, then
    * under each java.library.path entry.
    */
   public void load()
   {
      List<String> dirs = new ArrayList<>(DefaultLibraryLoader.getInstance().paths);
      dirs.addAll(Arrays.asList(System.getProperty("java.library.path", "").split(File.pathSeparator)));
      for (String dir : dirs)
      {
         File file = new File(dir, name);
         if (file.isFile())
         {
            library = NativeLibrary.getInstance(file.getAbsolutePath());
            return;
         }
      }
      throw new UnsatisfiedLinkError(name + " not found under " + dirs);
   }

   public Function getFunction(String functionName)
   {
      return new Function(library.getFunction(functionName));
   }
}
