package com.jalvorix.byic.util;

import com.jalvorix.bycp.util.DisplayHelper;

/**
 * DisplayHelper under the name the byic package uses.
 */
public class ScreenUtil extends DisplayHelper {
}
