package callshow.common.bean

/** One function switch of the server's function config: its type selects a guide (GuideManager). */
class TablePlaqueConfigBean {
    var functionType: Int = 0
}
