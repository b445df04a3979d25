/*
 * Base for drawable game objects: it holds a scaled bitmap, a position, a speed and a hitbox that
 * subclasses such as Rat move in update. draw paints the bitmap with its top-left corner at x, y,
 * and intersects tests whether two hitboxes overlap.
 */
package com.welnono.jumpergame

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect

open class Sprite {
    lateinit var bitmap: Bitmap
    var height: Int = 0
    var width: Int = 0
    var x: Float = 0f
    var y: Float = 0f
    var speed: Float = 0f
    var hitbox: Rect = Rect()

    open fun loadScaledBitmap(resources: Resources, resId: Int, newWidth: Int, newHeight: Int): Bitmap {
        // Загружаем изображение из ресурсов в Bitmap
        return Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(resources, resId),
            newWidth, // Новая ширина
            newHeight, // Новая высота
            false // Без фильтрации
        )
    }

    // Размеры экрана
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Both sizes come from the system display metrics and are read when each sprite is
     * constructed.
     */
    val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    // Метод, который отвечает за обновление состояния спрайта
    open fun update() {

    }

    open fun draw(canvas: Canvas){
        canvas.drawBitmap(bitmap, x, y, null)
    }

    open fun intersects(obstacleHitbox: Rect): Boolean {
        // Rect.intersects is false for rectangles that only share an edge.
        return Rect.intersects(hitbox, obstacleHitbox)
    }
}
