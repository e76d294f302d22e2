/*
 * Replacement for Parameter of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper;

import com.sun.jna.Memory;

/**
 * A value that lives in its own native memory, so that a pointer to it can be handed to a
 * function.
 */
public abstract class Parameter
{
   protected final Memory memory;

   protected Parameter(int size)
   {
      memory = new Memory(size);
      memory.clear();
   }

   /** The value as passed to a native function: a Long, Byte or JNA Pointer. */
   protected abstract Object getNativeValue();

   /** Stores a value that a native function returned. */
   protected abstract void setNativeValue(Object value);

   protected abstract Class<?> getNativeType();
}
