/*
 * Joins the remote QuaveRio repository and the local image-to-video source into one type.
 */
package app.imagevideo;

import app.network.quaverio.QuaveRioRepository;

import local.ImageToVideoLocalSource;

public interface QuaveRioApi extends QuaveRioRepository, ImageToVideoLocalSource {
}
