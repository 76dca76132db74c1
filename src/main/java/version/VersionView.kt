package version

import com.albevik.base.entity.request.VersionBean

/** Receives the app version the server offers. */
interface VersionView {
    fun showVersion(versionBean: VersionBean)
}
