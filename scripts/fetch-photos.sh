#!/usr/bin/env bash
# Fetches SmileTest's photos into target/photos: astronaut.png (a smiling face) and camera.png
# (a face without a smile) from Debian's python3-skimage, unpacked, not installed.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target && cd target
[ -f photos/camera.png ] && exit 0
rm -rf skimage && mkdir -p skimage photos && cd skimage
apt-get download python3-skimage
dpkg -x python3-skimage_*.deb .
cp usr/lib/python3/dist-packages/skimage/data/astronaut.png usr/lib/python3/dist-packages/skimage/data/camera.png ../photos/
