/*
 * Stand-in for Quartz Display Services (macOS's ApplicationServices framework), a device of the
 * host OS: one display with a few modes kept in memory, and the six functions that this project
 * calls. Built by the Maven build as target/ApplicationServices.framework/ApplicationServices.
 */
#include <stddef.h>
#include <stdint.h>
#include <stdio.h>

typedef uint32_t CGDirectDisplayID;
typedef int32_t CGError;
/* One byte: the callers hand a pointer to a one-byte Boolean. */
typedef unsigned char boolean_t;

typedef struct
{
   size_t width;
   size_t height;
} DisplayMode;

/* The first is the start mode. */
static const DisplayMode modes[] = { { 1280, 1024 }, { 640, 480 }, { 800, 600 }, { 1024, 768 } };
static const DisplayMode *current = &modes[0];

CGDirectDisplayID CGMainDisplayID(void)
{
   return 1;
}

/* The mode of that width and height, else the current one; *exactMatch says which. */
const DisplayMode *CGDisplayBestModeForParameters(CGDirectDisplayID display, size_t bitsPerPixel,
      size_t width, size_t height, boolean_t *exactMatch)
{
   const DisplayMode *best = current;
   for (size_t i = 0; i < sizeof modes / sizeof modes[0]; i++)
   {
      if (modes[i].width == width && modes[i].height == height)
         best = &modes[i];
   }
   if (exactMatch != NULL)
      *exactMatch = (best->width == width && best->height == height);
   return best;
}

const DisplayMode *CGDisplayCurrentMode(CGDirectDisplayID display)
{
   return current;
}

CGError CGDisplaySwitchToMode(CGDirectDisplayID display, const DisplayMode *mode)
{
   current = mode;
   printf("display %u switched to %zux%zu\n", display, mode->width, mode->height);
   fflush(stdout);
   return 0;
}

CGError CGDisplayHideCursor(CGDirectDisplayID display)
{
   return 0;
}

CGError CGDisplayShowCursor(CGDirectDisplayID display)
{
   return 0;
}
