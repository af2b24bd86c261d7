// Stand-in for NewbieGuide's HighLight: the shapes a highlighted view can be cut out with.
package com.app.hubert.library

class HighLight {
    enum class Type { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }
}
