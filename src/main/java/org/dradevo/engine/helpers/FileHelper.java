/*
 * Static shortcuts for reading an internal asset file as text or loading it as a texture.
 */
package org.dradevo.engine.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class FileHelper {

    //region Constructor
    public FileHelper() {}
    //endregion

    public static String loadTextFile(String _path) {
        FileHandle file = Gdx.files.internal(_path);
        return file.readString();
    }

    public static Texture loadTexture(String _file, boolean _isLinear) {
        Texture texture = new Texture(Gdx.files.internal(_file));
        // Without the flag, the texture keeps libGDX's default nearest filtering; with it, both
        // minification and magnification use linear filtering for smoother scaling.
        if (_isLinear) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        return texture;
    }
}
