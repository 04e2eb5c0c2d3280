// Stand-in for AMap's Tip (an input suggestion); used only as a type.
package com.amap.api.services.help;

public class Tip {
}
