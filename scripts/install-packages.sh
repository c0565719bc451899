#!/usr/bin/env bash
# Installs the Debian packages the build and the tests use (as root, or through sudo).
set -euo pipefail
cd "$(dirname "$0")/.."
SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
pkgs="aapt android-framework-res libopencv-java opencv-data fonts-dejavu-core unzip maven"
if ! dpkg -s $pkgs >/dev/null 2>&1; then
    $SUDO apt-get update -q
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q $pkgs
fi
# SmileTest's photos (python3-skimage, unpacked into target/, not installed)
scripts/fetch-photos.sh 2>/dev/null || { $SUDO apt-get update -q && scripts/fetch-photos.sh; }
