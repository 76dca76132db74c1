#!/usr/bin/env bash
# Starts the stub backend (stubs/server) standalone on port ${1:-5000}: compiles its sources with
# javac against the Gson jar Maven keeps in ~/.m2 (the build resolves it) and runs StubServer from
# the project root, where it reads stubs/server/seed.json.
set -euo pipefail
cd "$(dirname "$0")/../.."
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
out=$(mktemp -d)
javac -d "$out" -cp "$gson" stubs/server/src/stubs/server/*.java
exec java -cp "$out:$gson" stubs.server.StubServer "${1:-5000}"
