#!/usr/bin/env bash
# Starts the app in its host: the stand-in server (stubs/server) on 127.0.0.1, the app's remote-config
# setting pointed at it, then the launcher activity under Robolectric (start/.../LaunchApp.kt), which
# prints the screen. Usage: bash tools/start.sh [USER PASSWORD]   (the server's user: demo / demo1234)
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8089}
java stubs/server/PanelServer.java "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
ARGS=(-Dlite.config.url="http://127.0.0.1:$PORT/datos.php?code=100011")
if [ $# -ge 2 ]; then ARGS+=(-Dlite.user="$1" -Dlite.password="$2"); fi
mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false "${ARGS[@]}" | grep -v '^\[' || true
