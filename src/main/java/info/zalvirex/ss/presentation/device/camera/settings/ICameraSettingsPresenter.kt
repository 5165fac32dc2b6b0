/*
 * Presenter contract for camera settings that adds nothing beyond IPresentable.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import info.zalvirex.ss.presentation.common.IPresentable

interface ICameraSettingsPresenter : IPresentable
